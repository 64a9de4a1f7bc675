/*
 * Loads one page of a user's feed and turns the raw JSON into MediaCollection objects.
 * createRequest chains FetchFeedFunction for the network call, FeedResultMapper (which calls
 * parseFeedResult), error logging through Timber and a fallback empty result. getCallable wraps
 * the inherited fetchBlocking in a Callable. parseFeedResult builds one collection per feed entry
 * and passes each entry to parseMediaItem, or to addCarouselMedia for media_type 8, which calls
 * parseMediaItem for every child.
 */
package app.feed2;

import reactive.util.single.ext.SingleExtensions;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model.MediaCollection;
import app.model.MediaThumbnail;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FeedMediaTask extends AsyncLoader {

    public static final FeedMediaTask INSTANCE = new FeedMediaTask();

    /** Loads the feed page (pk, maxId) on the caller's thread: (private profile, next max id, media). */
    public static Callable<Triple<Boolean, String, ArrayList<MediaCollection>>> getCallable(final Pair<String, String> params) {
        return () -> (Triple<Boolean, String, ArrayList<MediaCollection>>) INSTANCE.fetchBlocking(params);
    }

    @Override
    public Single createRequest(final Object input) {
        final Pair params = (Pair) input;
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }

        // doOnError comes before onErrorReturn, so a failure from either the fetch or the parsing
        // is logged first and then replaced by (false, "", empty list); in the reverse order
        // errors would never reach the log.
        Single request = SingleExtensions
                .asSingle(new FetchFeedFunction(params)).map(FeedResultMapper.INSTANCE).doOnError(new FeedErrorConsumer(FeedErrorLogger.INSTANCE)).onErrorReturn(EmptyFeedOnError.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(request, "asSingle { FetchFeed().r\u2026List())\n                }");
        return request;
    }

    public final Triple<Boolean, String, ArrayList<MediaCollection>> parseFeedResult(
            final Triple<Boolean, ? extends JSONArray, String> result) {
        try {
            if (result == null) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                throw null;
            }
            final boolean endReached = result.getFirst().booleanValue();
            JSONArray feed = result.getSecond();
            String paginate = result.getThird();

            ArrayList<MediaCollection> collections = new ArrayList<>();
            // When the fetch sets the end flag, the paginate value is dropped and an empty page is
            // returned with the flag passed through unchanged.
            if (endReached) {
                return new Triple<>(endReached, "", collections);
            }

            int i = 0;
            for (int length = feed.length(); i < length; i++) {
                // This read is outside the per-item try, so an entry that is not a JSON object
                // aborts the whole page and ends at the error fallback.
                JSONObject item = feed.getJSONObject(i);
                try {
                    MediaCollection collection = new MediaCollection(null, 0L, null, null, 0L, 0L, null, 127);
                    collection.setPk(item.getJSONObject("user").getLong("pk"));
                    collection.setUsername(item.getJSONObject("user").getString("username"));
                    collection.setId(item.getString("id"));
                    collection.setLikeCount(item.optLong("like_count", 0L));
                    collection.setCommentCount(item.optLong("comment_count", 0L));

                    final JSONObject captionJson = item.optJSONObject("caption");
                    String str = captionJson != null ? captionJson.optString("text", "") : null;
                    collection.setText(str != null ? str : "");

                    // Type 8 entries hold several items under carousel_media; every other type,
                    // including a missing field read as 0, is parsed as a single item.
                    if (item.optInt("media_type", 0) != 8) {
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        final MediaThumbnail mediaItem = INSTANCE.parseMediaItem(item);
                        if (mediaItem != null) {
                            collection.getMediaItems().add(mediaItem);
                        }
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        addCarouselMedia(item, collection.getMediaItems());
                    }
                    collections.add(collection);
                } catch (JSONException e) {
                    // Missing required keys in this entry, or a JSONException rethrown unchanged
                    // by parseMediaItem, drop only this entry and the loop continues.
                    Timber.e(e, "Json parse exception.\n%s", new Object[] { item });
                }
            }

            return new Triple<>(false, paginate, collections);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final MediaThumbnail parseMediaItem(final JSONObject json) {
        try {
            if (json == null) {
                Intrinsics.checkParameterIsNotNull(json, "json");
                throw null;
            }

            int optInt = json.optInt("media_type", 0);

            // Index 0 of the candidates supplies the display URL, height and width, and the last
            // index supplies the third constructor argument; with a single candidate both come
            // from the same entry.
            JSONArray optJSONArray = json.getJSONObject("image_versions2").getJSONArray("candidates");
            JSONObject it = optJSONArray.getJSONObject(0);

            if (it == null) {
                Timber.w("Unable to find candidate images -- skipping.", new Object[0]);
                return null;
            }

            // Type 2 takes its URL from the first video_versions entry; all other types reuse the
            // first image candidate's URL.
            String videoUrl = optInt != 2 ? it.getString("url") : json.getJSONArray("video_versions").getJSONObject(0).getString("url");
            // A missing height or width defaults to 1.0, and the ratio is height divided by width:
            // 1350 over 1080 gives 1.25, and both missing gives 1.0.
            double optDouble = it.optDouble("height", 1.0d);
            double optDouble2 = it.optDouble("width", 1.0d);

            return new MediaThumbnail(0L, optInt, optJSONArray.getJSONObject(optJSONArray.length() - 1).getString("url"),
                    videoUrl, optDouble / optDouble2, 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final io.realm.RealmList<MediaThumbnail> addCarouselMedia(final JSONObject json, final io.realm.RealmList<MediaThumbnail> carousel) {
        if (json == null) {
            Intrinsics.checkParameterIsNotNull(json, "json");
            throw null;
        }
        if (carousel == null) {
            Intrinsics.checkParameterIsNotNull(carousel, "carousel");
            throw null;
        }

        // A missing carousel_media array and entries that are not objects are skipped, so the list
        // may come back unchanged; the same list passed in is filled and returned.
        JSONArray optJSONArray = json.optJSONArray("carousel_media");

        if (optJSONArray != null) {
            int i = 0;
            for (int length = optJSONArray.length(); i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);

                if (optJSONObject != null) {
                    final MediaThumbnail mediaItem = INSTANCE.parseMediaItem(optJSONObject);
                    if (mediaItem != null) {
                        carousel.add(mediaItem);
                    }
                }
            }
        }

        return carousel;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception propagates as is and callers can still
        // catch its real type.
        throw (T) thrown;
    }
}
