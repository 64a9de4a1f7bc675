/*
 * Builds media endpoint calls. Each method checks its arguments, inserts mediaKey into a URL
 * template and hands the headers from getHeaders(session) to HttpRequests.request$default. One
 * shared object is exposed through instance.
 */
package app.client.endpoints;

import app.client.model.Session;
import app.cookie.CookieJar;
import app.http.HttpRequests;
import app.net.ApiResponse;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class MediaRequests extends EndpointBase {
   public static final MediaRequests instance = new MediaRequests();

   public final ApiResponse getMediaInfo(Session session, String mediaKey) {
      if (session == null) {
         Intrinsics.checkParameterIsNotNull(session, "session");
         throw null;
      } else if (mediaKey == null) {
         Intrinsics.checkParameterIsNotNull(mediaKey, "mediaKey");
         throw null;
      } else {
         // mediaKey is inserted as it is, so "123_456" yields ".../media/123_456/info/". No form
         // is sent and no cookie jar is passed.
         Object[] args = new Object[]{mediaKey};
         String format = "https://i.instagram.com/api/v1/media/%s/info/";
         String url = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkExpressionValueIsNotNull(url, "java.lang.String.format(format, *args)");
         return HttpRequests.request$default(url, this.getHeaders(session), (Map)null, null, null, null, (CookieJar)null, 0.0, null, false, null, 2044);
      }
   }

   public final ApiResponse getLikers(Session session, String mediaKey) {
      if (session == null) {
         Intrinsics.checkParameterIsNotNull(session, "session");
         throw null;
      } else if (mediaKey == null) {
         Intrinsics.checkParameterIsNotNull(mediaKey, "mediaKey");
         throw null;
      } else {
         Object[] args = new Object[]{mediaKey};
         String format = "https://i.instagram.com/api/v1/media/%s/likers/";
         String url = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkExpressionValueIsNotNull(url, "java.lang.String.format(format, *args)");
         // The rank token comes from the session, and max_id is always sent empty here.
         String rankToken = session.getRankToken();
         Pair rankTokenPair = new Pair("rank_token", rankToken);
         Pair maxIdPair = new Pair("max_id", "");
         Map form = HttpRequests.mapOf(new Pair[]{rankTokenPair, maxIdPair});
         // These form values are the only difference from getMediaInfo's call; no cookie jar is
         // passed here either.
         return HttpRequests.request$default(url, this.getHeaders(session), form, null, null, null, (CookieJar)null, 0.0, null, false, null, 2040);
      }
   }
}
