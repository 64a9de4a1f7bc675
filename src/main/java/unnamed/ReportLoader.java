/*
 * No-argument lambda that sends a JSON body on behalf of a captured UserRequests, with kind
 * choosing the call. invoke reads the client session and the JSONObject currently in the captured
 * Ref.ObjectRef, then returns Endpoints.post for kinds 0 and 2 or Endpoints.postForm for kinds 1
 * and 3.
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

public final class ReportLoader extends Lambda implements Function0 {
   /**
    * Holds a Ref.ObjectRef whose element is read only when invoke runs, so a body set after
    * construction is the one sent.
    */
   public final Object $data;
   public final Object $this_reportPost;
   // Selects which of the merged request lambdas runs.
   public final int kind;

   public ReportLoader(int kind, Object thisReportPost, Object data) {
      super(0);
      this.kind = kind;
      this.$this_reportPost = thisReportPost;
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
              requests = (UserRequests)this.$this_reportPost;
              endpoints = Endpoints.INSTANCE;
              // The session is read from the client on each call rather than at construction.
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;
              // A null body throws here, before any request is made.
              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.post(session, data);
          case 1:
              requests = (UserRequests)this.$this_reportPost;
              endpoints = Endpoints.INSTANCE;
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;


              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.postForm(session, data);
          // Kind 2 repeats kind 0 and kind 3 repeats kind 1 exactly; editing one case does not
          // change its twin.
          case 2:
              requests = (UserRequests)this.$this_reportPost;
              endpoints = Endpoints.INSTANCE;
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;


              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.post(session, data);
          case 3:
              requests = (UserRequests)this.$this_reportPost;
              endpoints = Endpoints.INSTANCE;
              session = requests.client.session;
              data = (JSONObject) ((Ref.ObjectRef)this.$data).element;


              Intrinsics.checkExpressionValueIsNotNull(data, "data");
              return endpoints.postForm(session, data);
      }
      // Kinds outside 0 to 3 throw a NullPointerException.
      throw null;
   }
}
