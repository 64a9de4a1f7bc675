/*
 * Runs the profile search for the stored key through ApiClient's timeline requests and returns the
 * raw result array for ProfileSearchTask. A blank key is rejected before any request is made.
 * Status 408 becomes an empty array, and every other failure is rethrown for the caller's error
 * chain.
 */
package app.feed2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UserKeyFetchFunction extends Lambda implements Function1 {

    public final String userKey;

    public UserKeyFetchFunction(String userKey) {
        super(1);
        this.userKey = userKey;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            JSONArray jsonArray;
            // The receiver is only checked for null; the search uses the stored key.
            if (receiver == null) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                throw null;
            }
            // isBlank treats whitespace-only keys as blank: '  ' throws IllegalArgumentException,
            // while ' ab ' is searched as given, without trimming.
            String key = this.userKey;
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "params");
                throw null;
            } else if (!StringsKt.isBlank((CharSequence) key)) {
                io.karn.instagram.core.SyntheticResponse.ProfileSearch response = app.client.ApiClient.getInstance().timelineRequests.search(key);
                if (response instanceof io.karn.instagram.core.SyntheticResponse.ProfileSearch.Success) {
                    jsonArray = ((io.karn.instagram.core.SyntheticResponse.ProfileSearch.Success) response).data;
                } else if (response instanceof io.karn.instagram.core.SyntheticResponse.ProfileSearch.Failure) {
                    int statusCode = ((io.karn.instagram.core.SyntheticResponse.ProfileSearch.Failure) response).error.getStatusCode();
                    // Only 408 is softened here; 400, unlike in the feed and story fetches, is
                    // rethrown.
                    if (statusCode == 408) {
                        jsonArray = new JSONArray();
                    } else {
                        // sneakyThrow passes the API error up unchanged, and ProfileSearchTask
                        // then logs it and substitutes an empty array.
                        throw ((io.karn.instagram.core.SyntheticResponse.ProfileSearch.Failure) response).error;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return jsonArray;
            } else {
                throw new IllegalArgumentException("Invalid userKey provided: '" + key + "'");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
