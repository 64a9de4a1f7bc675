package app.feed2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;

/**
 * Fetches one feed page with params.f as user id and params.g as the paginate value.
 */
public final class FetchFeedFunction extends e0.m.c.k implements e0.m.b.l_2 {

    public final e0.d_2 params;

    public FetchFeedFunction(e0.d_2 params) {
        super(1);
        this.params = params;
    }

    @Override
    public Object a(Object receiver) {
        try {
            e0.g_2 result;
            if (receiver == null) {
                e0.m.c.j.a("$receiver");
                throw null;
            }
            e0.d_2 params = this.params;
            if (params == null) {
                e0.m.c.j.a("params");
                throw null;
            }
            String userId = (String) params.f;
            String paginate = (String) params.g;
            io.karn.instagram.core.SyntheticResponse.ProfileFeed response = app.client.ApiClient.getInstance().profileRequests.getFeed(userId, paginate, "");
            // Success yields (false, posts, next paginate value from a_4).
            if (response instanceof io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success) {
                io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success success = (io.karn.instagram.core.SyntheticResponse.ProfileFeed.Success) response;
                m0.a.a.d.a("Feed fetch success -- found " + success.data.length() + " posts.", new Object[0]);
                result = new e0.g_2<>(false, success.data, success.nextMaxId);
            } else {
                if (!(response instanceof io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure)) {
                    // A response of neither kind ends in NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure failure = (io.karn.instagram.core.SyntheticResponse.ProfileFeed.Failure) response;
                int intValue = Integer.valueOf(failure.error.getStatusCode()).intValue();
                // Status 400 marks the end with an empty page and "" paginate; 408 gives an empty
                // page without the end flag; any other status throws the failure's error.
                if (intValue != 400) {
                    if (intValue == 408) {
                        result = new e0.g_2<>(false, new JSONArray(), "");
                    } else {
                        throw failure.error;
                    }
                } else {
                    result = new e0.g_2<>(true, new JSONArray(), "");
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
