/*
 * Fetches the story reel for the stored key through ApiClient's story requests and returns its
 * JSON array. A blank key is rejected before any request is made. Failures with status 400 or 408
 * return a new empty array, and any other failure, or a response of neither result type, is
 * thrown.
 */
package app.feed2;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UserKeyListFetch extends Lambda implements Function1 {

    public final String userKey;

    public UserKeyListFetch(String userKey) {
        super(1);
        this.userKey = userKey;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            JSONArray jsonArray;
            JSONArray emptyArray;
            // The receiver must be non-null but is not otherwise used.
            if (receiver == null) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                throw null;
            }
            // Whitespace-only keys count as blank and throw an IllegalArgumentException that names
            // the key; other keys are sent untrimmed.
            String key = this.userKey;
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "params");
                throw null;
            } else if (!StringsKt.isBlank((CharSequence) key)) {
                io.karn.instagram.core.SyntheticResponse.StoryReel response = app.client.ApiClient.getInstance().storyRequests.getStories(key);
                if (response instanceof io.karn.instagram.core.SyntheticResponse.StoryReel.Success) {
                    jsonArray = ((io.karn.instagram.core.SyntheticResponse.StoryReel.Success) response).data;
                } else if (response instanceof io.karn.instagram.core.SyntheticResponse.StoryReel.Failure) {
                    int statusCode = ((io.karn.instagram.core.SyntheticResponse.StoryReel.Failure) response).error.getStatusCode();
                    // Both softened codes return the same kind of empty array, so callers cannot
                    // tell a 400 from a 408 or from a reel with no items.
                    if (statusCode == 400) {
                        emptyArray = new JSONArray();
                    } else if (statusCode == 408) {
                        emptyArray = new JSONArray();
                    } else {
                        // Rethrown through sneakyThrow, so the checked API error leaves invoke
                        // with its original type.
                        throw ((io.karn.instagram.core.SyntheticResponse.StoryReel.Failure) response).error;
                    }
                    return emptyArray;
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
