/*
 * No-argument lambda that sends a JSON body for a captured UserRequests. invoke reads the client
 * session and the JSONObject held in the captured Ref.ObjectRef at call time, then returns
 * Endpoints.post for kind 0 or Endpoints.postForm for kind 1.
 */
package unnamed;

import app.client.endpoints.Endpoints;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.client.requests.UserRequests;
import app.client.model.Session;

public final class ProfileLoader extends Lambda implements Function0 {
   /**
    * A Ref.ObjectRef whose element is read only at invoke time, so a body replaced after
    * construction but before invoke is the one sent.
    */
   public final Object $data;
   public final Object $this_loadUser;
   // Selects which of the merged request lambdas runs.
   public final int kind;

   public ProfileLoader(int kind, Object thisLoadUser, Object data) {
      super(0);
      this.kind = kind;
      this.$this_loadUser = thisLoadUser;
      this.$data = data;
   }

   @Override
   public final Object invoke() {
      JSONObject data;
      UserRequests requests;
      Session session;
      Endpoints endpoints;
      switch(this.kind){
          case 0:
              requests = (UserRequests)this.$this_loadUser;
              endpoints = Endpoints.INSTANCE;
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;
              // A null element throws here before any request is made.
              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.post(session, data);
          case 1:
              requests = (UserRequests)this.$this_loadUser;
              endpoints = Endpoints.INSTANCE;
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;
              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.postForm(session, data);
      }
      // Other kinds throw a NullPointerException.
      throw null;
   }
}
