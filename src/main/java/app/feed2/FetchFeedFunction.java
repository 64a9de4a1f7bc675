/*
 * Sends the profile-feed request through ApiClient and reduces its outcome to a triple of end
 * flag, JSON array and next max id for FeedMediaTask to parse. Success passes the response data
 * through. Failures with status 400 or 408 become empty pages, with the flag set for 400 and
 * cleared for 408. Any other failure is rethrown and handled by the caller's error chain.
 */
package app.feed2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Fetches one feed page with params.getFirst() as user id and params.getSecond() as the paginate value.
 */
public final class FetchFeedFunction extends Lambda implements Function1 {

    public final Pair params;

    public FetchFeedFunction(Pair params) {
        super(1);
        this.params = params;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            Triple result;
            // The receiver is only null-checked; its value is not otherwise used.
            if (receiver == null) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                throw null;
            }
            Pair params = this.params;
            if (params == null) {
                Intrinsics.checkParameterIsNotNull(params, "params");
                throw null;
            }
            String userId = (String) params.getFirst();
            String paginate = (String) params.getSecond();
            io.karn.instagram.core.SyntheticResponse.ProfileFeed response = app.client.ApiClient.getInstance().profileRequests.getFeed(userId, paginate, "");
            if (response instanceof io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success) {
                io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success success = (io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success) response;
                Timber.d("Feed fetch success -- found " + success.data.length() + " posts.", new Object[0]);
                // false in the first slot means more pages may follow; parseFeedResult reads this
                // slot as its end flag.
                result = new Triple<>(false, success.data, success.nextMaxId);
            } else {
                if (!(response instanceof io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure)) {
                    // Reached only by a response that is neither Success nor Failure.
                    throw new NoWhenBranchMatchedException();
                }
                io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure failure = (io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure) response;
                int intValue = Integer.valueOf(failure.error.getStatusCode()).intValue();
                // 400 sets the flag to true, so parseFeedResult returns an empty page with an
                // empty paginate value; 408 gives false with an empty array, which also parses to
                // an empty page but with the flag cleared.
                if (intValue != 400) {
                    if (intValue == 408) {
                        result = new Triple<>(false, new JSONArray(), "");
                    } else {
                        // Every other status code rethrows the API error; sneakyThrow lets its
                        // checked type leave invoke unchanged.
                        throw failure.error;
                    }
                } else {
                    result = new Triple<>(true, new JSONArray(), "");
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
