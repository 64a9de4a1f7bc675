/*
 * No-argument lambda that reads the current client session from a captured UserRequests and, by
 * kind, returns Endpoints.fetchSummary for 0, fetchDetails for 1 or fetchStatus for 2.
 */
package unnamed;

import app.client.endpoints.Endpoints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.client.requests.UserRequests;
import app.client.model.Session;

public final class ReportStatusProvider extends Lambda implements Function0 {
   /**
    * Cast to UserRequests on each invoke, so its session is looked up at call time.
    */
   public final Object $source;
   // Selects which of the merged request lambdas runs.
   public final int kind;

   public ReportStatusProvider(int kind, Object source) {
      super(0);
      this.kind = kind;
      this.$source = source;
   }

   @Override
   public final Object invoke() {
      Endpoints endpoints;
      Session session;
      switch(kind){
          case 0:
              endpoints = Endpoints.INSTANCE;
              session = ((UserRequests)this.$source).client.session;


              return endpoints.fetchSummary(session);
          case 1:
              endpoints = Endpoints.INSTANCE;
              session = ((UserRequests)this.$source).client.session;

              return endpoints.fetchDetails(session);
          case 2:
              endpoints = Endpoints.INSTANCE;
              session = ((UserRequests)this.$source).client.session;

              return endpoints.fetchStatus(session);
      }
      // Kinds outside 0 to 2 throw a NullPointerException.
      throw null;
   }
}
