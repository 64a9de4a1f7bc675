/*
 * Maps one media entry's JSON into a MediaCollection. createRequest builds a Single from
 * ParamLookup, maps it with JsonToModelMapper, logs errors through ThrowableLogger and turns them
 * into EmptyStoryMapper's value. parseFirstItem fetches media info synchronously and passes the
 * first element of items to parseItem, which copies user, id, counts, caption and media into the
 * model.
 */
package app.feed2;

import reactive.util.single.ext.SingleExtensions;
import app.api.MediaInfoFetcher;
import app.model.MediaCollection;
import app.model.MediaThumbnail;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class MediaItemParser extends AsyncLoader<String, MediaCollection> {
   public static final MediaItemParser instance = new MediaItemParser();

   // On a parse error the error is logged and the partly filled model is returned.
   public final MediaCollection parseItem(final JSONObject item) {
      if (item == null) {
         Intrinsics.checkParameterIsNotNull(item, "item");
         throw null;
      }
      // The model starts from placeholder values and is filled field by field, so a parse failure
      // midway leaves the earlier fields set.
      final MediaCollection mediaModel = new MediaCollection(null, 0L, null, null, 0L, 0L, null, 127);
      // An object with no keys, such as the empty fallback from parseFirstItem, returns the
      // unfilled model before getJSONObject("user") can throw.
      if (!item.keys().hasNext()) {
         return mediaModel;
      }

      try {
         mediaModel.setPk(item.getJSONObject("user").getLong("pk"));
         mediaModel.setUsername(item.getJSONObject("user").getString("username"));
         mediaModel.setId(item.getString("id"));
         mediaModel.setLikeCount(item.optLong("like_count", 0));
         mediaModel.setCommentCount(item.optLong("comment_count", 0));

         JSONObject caption = item.optJSONObject("caption");
         // A missing caption object and a caption without text both end up as an empty string.
         String captionText = caption != null ? caption.optString("text", "") : null;
         if (captionText == null) {
            captionText = "";
         }
         mediaModel.setText(captionText);
         // media_type 8 hands the whole media list to addCarouselMedia; any other value, including
         // a missing one read as 0, adds at most one thumbnail, skipped when parseMediaItem
         // returns null.
         if (item.optInt("media_type", 0) != 8) {
            MediaThumbnail mediaThumbnail = FeedMediaTask.INSTANCE.parseMediaItem(item);
            if (mediaThumbnail != null) {
               mediaModel.getMediaItems().add(mediaThumbnail);
            }
         } else {
            FeedMediaTask.INSTANCE.addCarouselMedia(item, mediaModel.getMediaItems());
         }
      } catch (JSONException e) {
         Object[] p = new Object[]{item};
         Timber.e((Throwable)e, "Json parse exception.\n%s", p);
      }
      return mediaModel;
   }

   @Override
   public Single<MediaCollection> createRequest(final String params) {
      if (params == null) {
         Intrinsics.checkParameterIsNotNull(params, "params");
         throw null;
      }
      final Single<MediaCollection> map = SingleExtensions.asSingle(new ParamLookup(params)).map(JsonToModelMapper.INSTANCE).doOnError((Consumer) new ConsumerAdapter(ThrowableLogger.INSTANCE)).onErrorReturn(EmptyStoryMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(map, "asSingle { FetchMediaInf\u2026turn { MediaFeedModel() }");
      return map;
   }

   public MediaCollection parseFirstItem(final String params) {
      try {
         if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
         }
         MediaInfoFetcher fetcher = MediaInfoFetcher.INSTANCE;
         final JSONObject info = fetcher.getMediaInfo(params);
         // optJSONObject(0) yields null for an empty items array, which becomes an empty object,
         // so parseItem returns a blank model; a missing items key still throws JSONException.
         JSONObject firstItem = info.getJSONArray("items").optJSONObject(0);
         if (firstItem == null) {
            firstItem = new JSONObject();
         }
         return parseItem(firstItem);
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
