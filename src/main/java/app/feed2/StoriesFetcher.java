/*
 * Builds StoryModel lists from a JSON array and provides the Single that loads them. parseStories
 * fills one model per array element from its user, image and media fields, drops elements whose
 * fields fail to parse, and returns the survivors in reverse order. createRequest wraps a
 * UserKeyListFetch for the params in a Single, maps its result, logs any error, then replaces it
 * with a fallback value.
 */
package app.feed2;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.model.StoryModel;

import reactive.util.single.ext.SingleExtensions;

import timber.log.Timber;

public final class StoriesFetcher extends AsyncLoader {
    public static final app.feed2.StoriesFetcher INSTANCE = new app.feed2.StoriesFetcher();

    public final ArrayList<StoryModel> parseStories(JSONArray result) {
        try {
            Intrinsics.checkParameterIsNotNull(result, "result");
            ArrayList<StoryModel> stories = new ArrayList();
            int length = result.length();
            // A non-object element throws before the per-item try, so it aborts the whole parse
            // instead of being skipped.
            for (int i = 0; i < length; i++) {
                JSONObject item = result.getJSONObject(i);
                // Any JSONException below skips stories.add, so a partly filled model is never
                // kept.
                try {
                    StoryModel storyModel = new StoryModel(0L, null, null, 0, null, 0L, 63);
                    long pk = item.getJSONObject("user").getLong("pk");
                    storyModel.pk = pk;
                    String string = item.getJSONObject("user").getString("username");
                    Intrinsics.checkExpressionValueIsNotNull(string, "item.getJSONObject(\"user\").getString(\"username\")");
                    storyModel.username = string;
                    // An empty candidates array throws here and drops the item.
                    String string2 = item.getJSONObject("image_versions2").getJSONArray("candidates").getJSONObject(0).getString("url");
                    Intrinsics.checkExpressionValueIsNotNull(string2, "item.getJSONObject(\"imag…bject(0).getString(\"url\")");
                    storyModel.thumbnail = string2;
                    storyModel.type = item.optInt("media_type", 0);
                    String thumbnail = storyModel.thumbnail;
                    if (thumbnail != null) {
                        storyModel.mediaUrl = thumbnail;
                        // Type 2 swaps mediaUrl from the thumbnail to the first video_versions
                        // url; other types keep the thumbnail.
                        if (storyModel.type == 2) {
                            String string3 = item.getJSONArray("video_versions").getJSONObject(0).getString("url");
                            Intrinsics.checkExpressionValueIsNotNull(string3, "item.getJSONArray(\"video…bject(0).getString(\"url\")");
                            storyModel.mediaUrl = string3;
                        }
                        storyModel.timestamp = item.getLong("taken_at");
                        stories.add(storyModel);
                    } else {
                        // This throw is not a JSONException, so it escapes the per-item catch and
                        // ends the whole parse through the outer catch.
                        Intrinsics.checkParameterIsNotNull(thumbnail, "<set-?>");
                        throw null;
                    }
                } catch (JSONException e) {
                    Timber.e(e, "Json parse exception.", new Object[0]);
                }
            }
            // Array order A, B, C comes out as C, B, A; dropped items leave no gap.
            Collections.reverse(stories);
            return stories;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Single createRequest(Object o) {
        String params = (String) o;
        Intrinsics.checkParameterIsNotNull(params, "params");
        // doOnError sits before onErrorReturn so the failure is logged before the fallback value
        // replaces it.
        Single loadResult = SingleExtensions.asSingle(new UserKeyListFetch(params)).map(TagListMapper.INSTANCE).doOnError(new FunctionConsumer(HashtagErrorLogger.INSTANCE)).onErrorReturn(EmptyListOnError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(loadResult, "asSingle { FetchStories(…yList()\n                }");
        return loadResult;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
