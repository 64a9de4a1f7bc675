/*
 * Updates the owning client's session from each API response the shared event registry passes to
 * it, then forwards the response to the config's responseListener. Only responses with some header
 * value containing "application/json" change the session. For those, the claim token,
 * authorization token, password-encryption key id and public key are taken from their headers when
 * usable and otherwise kept. Response cookies are merged with the current jar into a new one. The
 * updated session goes through ApiClient.setSession, so sessionListener fires before
 * responseListener.
 */
package app.client;

import app.client.model.Session;
import app.cookie.CookieJar;
import app.http.HttpRequests;
import app.net.ApiResponse;
import app.net.HttpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Map;

public final class SessionUpdateHandler extends Lambda implements Function1 {
   /**
    * The client whose session is read and replaced; it is fixed at construction.
    */
   public final ApiClient client;

   @Override
   public Object invoke(Object p1) {
      // The argument must be an HttpResponse; any other ApiResponse type fails on the cast below.
      ApiResponse response = (ApiResponse)p1;
      if (response == null) {
         Intrinsics.checkParameterIsNotNull(response, "response");
         throw null;
      } else {
         HttpResponse jsonResponse = (HttpResponse)response;
         Map<String, String> headers = jsonResponse.getHeaders();
         boolean isJson;
         // Scans every header value, not just a content-type header. The match is case-sensitive,
         // so "Application/JSON" does not count.
         if (!headers.isEmpty()) {
            Iterator<Map.Entry<String, String>> entries = headers.entrySet().iterator();
            isJson = false;
            while (entries.hasNext()) {
               String it = entries.next().getValue();
               if (StringsKt.contains((CharSequence)it, (CharSequence)"application/json", false)) {
                  isJson = true;
                  break;
               }
            }
         } else {
            isJson = false;
         }

         if (isJson) {
            ApiClient apiClient = this.client;
            Session session = apiClient.session;

            // Blank headers keep the current session values.
            String claimToken = (String)jsonResponse.getHeaders().get("x-ig-set-www-claim");
            if (claimToken != null) {
               if (StringsKt.isBlank((CharSequence)claimToken)) {
                  claimToken = null;
               }

               if (claimToken == null) {
                  claimToken = this.client.session.claimToken;
               }
            } else {
               claimToken = this.client.session.claimToken;
            }

            // A blank header or one holding only the bare token prefix keeps the current token.
            String authorizationToken = (String)jsonResponse.getHeaders().get("ig-set-authorization");
            if (authorizationToken != null) {
               if (StringsKt.isBlank((CharSequence)authorizationToken)
                     || Intrinsics.areEqual(authorizationToken, "Bearer IGT:2:")) {
                  authorizationToken = null;
               }

               if (authorizationToken == null) {
                  authorizationToken = this.client.session.authorizationToken;
               }
            } else {
               authorizationToken = this.client.session.authorizationToken;
            }

            String keyIdHeader = (String)jsonResponse.getHeaders().get("ig-set-password-encryption-key-id");
            // A key id header of "42" gives 42, while a blank or non-numeric value such as "abc"
            // keeps the current key id.
            int keyId;
            if (keyIdHeader != null) {
               if (StringsKt.isBlank((CharSequence)keyIdHeader)) {
                  keyIdHeader = null;
               }

               if (keyIdHeader != null) {
                  Integer parsedKeyId = StringsKt.toIntOrNull(keyIdHeader);
                  if (parsedKeyId != null) {
                     keyId = parsedKeyId;
                  } else {
                     keyId = this.client.session.getPasswordEncryptionKeyId();
                  }
               } else {
                  keyId = this.client.session.getPasswordEncryptionKeyId();
               }
            } else {
               keyId = this.client.session.getPasswordEncryptionKeyId();
            }

            String pubKeyHeader = (String)jsonResponse.getHeaders().get("ig-set-password-encryption-pub-key");
            String pubKey = null;
            if (pubKeyHeader != null) {
               // A blank public key keeps the current one, the same fallback the tokens use.
               if (!StringsKt.isBlank((CharSequence)pubKeyHeader)) {
                  pubKey = pubKeyHeader;
               }

               if (pubKey == null) {
                  pubKey = this.client.session.getPasswordEncryptionPubKey();
               }
            } else {
               pubKey = this.client.session.getPasswordEncryptionPubKey();
            }

            // A new CookieJar is built from the merge of the current jar and the response cookies.
            CookieJar cookies = this.client.session.cookies;

            // The copy of the session read at the start carries the values chosen above, and
            // setSession then calls the sessionListener.
            apiClient.setSession(Session.copy$default(session, (String)null, claimToken, authorizationToken, keyId, pubKey, new CookieJar(HttpRequests.mergeCookies(cookies, jsonResponse.getCookies())), 1));
         }

         // Runs for every response, JSON or not, after any session update.
         Function1 listener = this.client.config.responseListener;
         if (listener != null) {
            listener.invoke(response);
         }

         // Returns Unit, as required of a Function1.
         return Unit.INSTANCE;
      }
   }

   /**
    * The arity 1 passed to Lambda matches the single-argument invoke.
    */
   public SessionUpdateHandler(ApiClient client) {
      super(1);
      this.client = client;
   }
}
