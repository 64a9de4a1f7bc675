/*
 * Holds one process-wide API client that owns the current Session and a set of request helpers
 * built around itself. ClientFactory.initialize must run first. It builds a ClientConfig from the
 * device display, lets the caller adjust it, and stores a new ApiClient in the static instance
 * that getInstance returns. Session state changes only through setSession. It is fed either by
 * updateSessionFromJson from saved JSON, or by the SessionUpdateHandler that each client registers
 * in the shared EventHub registry to read response headers. Each setSession call passes the new
 * session to the config's optional sessionListener.
 */
package app.client;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.client.model.ClientConfig;
import app.client.model.Session;
import app.client.requests.LikeRequests;
import app.client.requests.ProfileRequests;
import app.client.requests.StoryFeedRequests;
import app.client.requests.TimelineRequests;
import app.client.requests.UserRequests;
import app.cookie.Cookie;
import app.cookie.CookieJar;
import app.events.EventHub;
import app.events.ListenerRegistry;
import app.http.HttpRequests;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiClient {
   /**
    * Stateless entry point; the static instance field below holds the client that it creates.
    */
   public static final ClientFactory factory = new ClientFactory(null);
   /**
    * Stays null until ClientFactory.initialize runs, and getInstance throws while it is null.
    */
   public static ApiClient instance;
   /**
    * Replaced as a whole by setSession. The exception is updateSessionFromJson, which first adds
    * cookies into the existing jar and then replaces the session.
    */
   public Session session;
   public final UserRequests userRequests;
   public final ProfileRequests profileRequests;
   public final TimelineRequests timelineRequests;
   public final StoryFeedRequests storyRequests;
   public final LikeRequests likeRequests;
   /**
    * authRequests and mediaRequests are the same objects as userRequests and likeRequests, not
    * separate helpers.
    */
   public final UserRequests authRequests;
   public final LikeRequests mediaRequests;
   public final ClientConfig config;
   private final SessionUpdateHandler sessionHandler;

   public ApiClient(ClientConfig config, DefaultConstructorMarker marker) {
      super();
      this.config = config;
      // A fresh client gets its own new Session, which updateSessionFromJson or the response
      // handler later replaces.
      this.session = new Session((String)null, (String)null, (String)null, 0, (String)null, (CookieJar)null, 63);
      this.userRequests = new UserRequests(this);
      this.profileRequests = new ProfileRequests(this);
      this.timelineRequests = new TimelineRequests(this);
      this.storyRequests = new StoryFeedRequests(this);
      this.likeRequests = new LikeRequests(this);
      this.authRequests = this.userRequests;
      this.mediaRequests = this.likeRequests;
      ListenerRegistry registry = EventHub.registry;
      // Each constructed client adds its own handler to the global registry. initialize removes
      // the earlier client's handler before it replaces that client.
      this.sessionHandler = new SessionUpdateHandler(this);
      registry.getListeners().add(this.sessionHandler);
   }

   public static ApiClient getInstance() {
      return factory.getInstance();
   }

   public final LikeRequests getLikeRequests() {
      return this.likeRequests;
   }

   /**
    * Restores a saved session. instanceId always replaces the current one, while claimToken,
    * authorizationToken and cookies come from jsonData when present and otherwise keep the current
    * values. Both arguments must be non-null, and any parse error, including malformed JSON,
    * propagates to the caller unchanged.
    */
   public final void updateSessionFromJson(String instanceId, String jsonData) {
      try {
         if (instanceId == null) {
            Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
            throw null;
         } else if (jsonData == null) {
            Intrinsics.checkParameterIsNotNull(jsonData, "data");
            throw null;
         } else {
            String source = jsonData;
            // A blank string parses as an empty object, so every optString below falls back to the
            // current value. For example, data "  " with instanceId "a1" changes only the instance
            // id.
            if (StringsKt.isBlank((CharSequence)jsonData)) {
               source = "{}";
            }

            JSONObject jsonObject = new JSONObject(source);
            Session current = this.session;
            String claimToken = jsonObject.optString("claimToken", current.claimToken);
            Intrinsics.checkExpressionValueIsNotNull(claimToken, "jsonData.optString(\"clai\u2026ken\", session.claimToken)");
            String authorizationToken = jsonObject.optString("authorizationToken", this.session.authorizationToken);
            Intrinsics.checkExpressionValueIsNotNull(authorizationToken, "jsonData.optString(\"auth\u2026ssion.authorizationToken)");
            // Cookies listed in the JSON are appended to the current jar, which is the same object
            // the current session holds. A missing "cookies" key leaves the jar as it is.
            JSONArray cookieJson = jsonObject.optJSONArray("cookies");
            CookieJar cookies = this.session.cookies;
            if (cookies == null) {
               Intrinsics.checkParameterIsNotNull(cookies, "initial");
               throw null;
            } else {
               if (cookieJson != null) {
                  Iterator indices = HttpRequests.range(0, cookieJson.length()).iterator();

                  while(indices.hasNext()) {
                     // Each array element is read as a string and wrapped in a Cookie, so
                     // ["a=1","b=2"] adds two cookies in that order.
                     String cookie = cookieJson.getString(((IntIterator)indices).nextInt());
                     Intrinsics.checkExpressionValueIsNotNull(cookie, "cookieJson.getString(it)");
                     cookies.add(new Cookie(cookie));
                  }
               }

               // The new session is a copy of current with the instance id, both tokens and the
               // updated jar. setSession then notifies the listener.
               this.setSession(Session.copy$default(current, instanceId, claimToken, authorizationToken, 0, (String)null, cookies, 24));
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rejects null, stores the session, then calls config.sessionListener with it when one is set;
    * with no listener the update is silent.
    */
   public final void setSession(Session value) {
      if (value == null) {
         Intrinsics.checkParameterIsNotNull(value, "value");
         throw null;
      } else {
         this.session = value;
         Function1 listener = this.config.sessionListener;
         if (listener != null) {
            listener.invoke(this.session);
         }

      }
   }

   // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class ClientFactory {
      /**
       * Throws an uninitialized-property error until initialize has stored a client.
       */
      public final ApiClient getInstance() {
         ApiClient current = ApiClient.instance;
         if (current != null) {
            return current;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
         }
      }

      /**
       * Builds and installs a new client; calling it again replaces the earlier one.
       */
      public final void initialize(Context context, Function1<? super ClientConfig, Unit> configure) {
         if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
         } else if (configure == null) {
            Intrinsics.checkParameterIsNotNull(configure, "configure");
            throw null;
         } else {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            DisplayMetrics display = resources.getDisplayMetrics();
            // The device details come from the display. For example, densityDpi 420 at 1080 by
            // 2340 pixels gives "420dpi" and "1080x2340".
            ClientConfig cfg = new ClientConfig((String)(display.densityDpi + "dpi"), display.widthPixels + "x" + display.heightPixels, (Function1)null, (Function1)null, 12);
            // The configure callback sees this config before the client is built and can change
            // it. This is where sessionListener and responseListener are set, because the client
            // keeps this same config object.
            configure.invoke(cfg);
            // Removing the old client's handler stops responses from updating a replaced client;
            // the new client adds its own handler in its constructor.
            ApiClient previous = ApiClient.instance;
            if (previous != null) {
               EventHub.registry.getListeners().remove(previous.sessionHandler);
            }
            ApiClient.instance = new ApiClient(cfg, (DefaultConstructorMarker)null);
         }
      }

      /**
       * Takes a marker argument that it ignores.
       */
      public ClientFactory(DefaultConstructorMarker marker) {
      }
   }
}
