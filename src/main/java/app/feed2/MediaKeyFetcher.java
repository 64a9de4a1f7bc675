/*
 * Kotlin lambda over a Unit receiver that requests the likers of each id through ApiClient, for at
 * most the first four stored items with a non-null id. It collects one JSONArray per item in the
 * same order. A blank id, an unhandled failure status or an unknown response type aborts the whole
 * call, discarding the arrays already gathered.
 */
package app.feed2;

import app.model.MediaCollection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Fetches one JSONArray per item selected through take, keeping item order.
 */
public final class MediaKeyFetcher extends Lambda implements Function1 {
   public final ArrayList<MediaCollection> items;

   @Override
   public Object invoke(Object obj) {
      try {
         if ((Unit) obj == null) {
            Intrinsics.checkParameterIsNotNull((Unit) obj, "$receiver");
            throw null;
         }
         // only items that carry a media key
         Collection<MediaCollection> withKeys = new ArrayList<>();
         for (MediaCollection item : items) {
            if (item.getId() != null) {
               withKeys.add(item);
            }
         }
         // Only the first four keyed items are queried; with seven keyed items, the last three are
         // never requested.
         Iterable firstItems = CollectionsKt.take(withKeys, 4);
         // take returns a list, so the capacity is its size; 10 is used only for a non-Collection
         // iterable.
         Collection result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstItems, 10));
         for (MediaCollection item : (Iterable<MediaCollection>) firstItems) {
            String mediaKey = item.getId();
            if (mediaKey == null) {
               Intrinsics.throwNpe();
               throw null;
            }
            // A blank id, for example three spaces, passes the null filter above but is rejected
            // here with an IllegalArgumentException that ends the loop.
            if (StringsKt.isBlank((CharSequence) mediaKey)) {
               throw new IllegalArgumentException("Invalid media key provided: '" + mediaKey + "'");
            }
            // Each request runs in turn on the calling thread and returns its response directly.
            io.karn.instagram.core.SyntheticResponse.MediaLikers response = app.client.ApiClient.getInstance().likeRequests.getLikes(mediaKey);
            JSONArray array;
            if (response instanceof io.karn.instagram.core.SyntheticResponse.MediaLikers.Failure) {
               io.karn.instagram.core.SyntheticResponse.MediaLikers.Failure failure = (io.karn.instagram.core.SyntheticResponse.MediaLikers.Failure) response;
               int statusCode = failure.error.getStatusCode();
               // 400 and 408 yield an empty result, other failures are thrown
               if (statusCode != 400) {
                  if (statusCode != 408) {
                     throw failure.error;
                  }
                  array = new JSONArray();
               } else {
                  array = new JSONArray();
               }
            } else {
               if (!(response instanceof io.karn.instagram.core.SyntheticResponse.MediaLikers.Success)) {
                  throw new NoWhenBranchMatchedException();
               }
               array = ((io.karn.instagram.core.SyntheticResponse.MediaLikers.Success) response).data;
            }
            result.add(array);
         }
         return result;
      } catch (Throwable thrown) {
         // Checked exceptions, including a failure's error, leave invoke unchanged through
         // sneakyThrow, since Function1.invoke declares none.
         throw sneakyThrow(thrown);
      }
   }

   public MediaKeyFetcher(final ArrayList<MediaCollection> items) {
      super(1);
      this.items = items;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
