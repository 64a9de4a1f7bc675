/*
 * Builds the story feed request for one user: primaryKey goes into the URL template, and the
 * request carries the session's headers and its cookie jar.
 */
package app.client.endpoints;

import app.client.model.Session;
import app.http.HttpRequests;
import app.net.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class StoryRequests extends EndpointBase {
   public static final StoryRequests instance = new StoryRequests();

   public final ApiResponse getStory(Session session, String primaryKey) {
      if (session == null) {
         Intrinsics.checkParameterIsNotNull(session, "session");
         throw null;
      } else if (primaryKey == null) {
         Intrinsics.checkParameterIsNotNull(primaryKey, "primaryKey");
         throw null;
      } else {
         // For example, primaryKey "42" gives ".../feed/user/42/story/".
         Object[] args = new Object[]{primaryKey};
         String format = "https://i.instagram.com/api/v1/feed/user/%s/story/";
         String url = String.format(format, Arrays.copyOf(args, args.length));
         Intrinsics.checkExpressionValueIsNotNull(url, "java.lang.String.format(format, *args)");
         // Unlike the media calls, this request passes session.cookies along with the headers.
         return HttpRequests.request$default(url, this.getHeaders(session), (Map)null, null, null, null, session.cookies, 0.0, null, false, null, 1980);
      }
   }
}
