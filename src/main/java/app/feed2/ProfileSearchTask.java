/*
 * Searches profiles by a text key and returns up to ten StoryItem results. createRequest runs
 * UserKeyFetchFunction, logs any fetch error and replaces it with an empty JSONArray, then maps
 * the array through ProfileListMapper to parseProfiles.
 */
package app.feed2;

import reactive.util.single.ext.SingleExtensions;
import java.util.ArrayList;

import app.model.StoryItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ProfileSearchTask extends AsyncLoader {

    public static final ProfileSearchTask INSTANCE = new ProfileSearchTask();

    @Override
    public Single createRequest(final Object input) {
        final String params = (String) input;
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }

        // Because onErrorReturn comes before map, a failed search parses to an empty list, while
        // an exception thrown by parseProfiles is not replaced and reaches subscribers.
        Single request = SingleExtensions.asSingle(new UserKeyFetchFunction(params)).doOnError(new ProfileErrorConsumer(ProfileErrorLogger.INSTANCE)).onErrorReturn(EmptyLikesOnError.INSTANCE)
                .map(ProfileListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(request, "asSingle { ProfileSearch\u2026map { buildResponse(it) }");
        return request;
    }

    public final ArrayList<StoryItem> parseProfiles(final JSONArray result) {
        try {
            if (result == null) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                throw null;
            }

            final ArrayList<StoryItem> items = new ArrayList<>();
            // Only the first ten results are kept: 25 results give 10 items, 3 give 3, and none
            // gives an empty list.
            final int min = Math.min(10, result.length());

            for (int i = 0; i < min; i++) {
                // This read is outside the inner try, so an entry that is not an object aborts the
                // whole parse instead of being skipped.
                JSONObject item = result.getJSONObject(i);

                try {
                    StoryItem storyItem = new StoryItem(0L, null, null, null, 0L, false, null, false, false, 511);
                    storyItem.setPk(item.getLong("pk"));
                    storyItem.setUsername(item.getString("username"));
                    storyItem.setFullName(item.getString("full_name"));
                    storyItem.setProfilePicUrl(item.getString("profile_pic_url"));
                    // flagged is true only when latest_reel_media is present and positive; a
                    // missing value or 0 leaves it false.
                    storyItem.flagged = item.optLong("latest_reel_media", 0L) > 0L;

                    items.add(storyItem);
                } catch (JSONException e) {
                    // An entry missing pk, username, full_name or profile_pic_url is logged and
                    // skipped, so fewer than ten items can come back.
                    Timber.e(e, "Json parse exception.", new Object[0]);
                }
            }

            return items;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
