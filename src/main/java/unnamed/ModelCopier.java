/*
 * Three shared Function1 instances over LoginState, chosen by kind 0, 1 or 2. Every case casts and
 * null-checks its argument, then returns LoginState.copy$default with the same fixed argument list
 * and mask 32766, so all three instances give equal results for the same state.
 */
package unnamed;

import app.login.LoginState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelCopier extends Lambda implements Function1 {
   public static final ModelCopier FIRST = new ModelCopier(0);
   public static final ModelCopier SECOND = new ModelCopier(1);
   public static final ModelCopier THIRD = new ModelCopier(2);
   // Selects which of the merged copy lambdas runs.
   public final int kind;

   public ModelCopier(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      switch(kind){
          case 0:
              LoginState state = (LoginState)o;
              // A null state throws from the Kotlin check; throw null is not reached.
              if(state == null) {
                  Intrinsics.checkParameterIsNotNull(state, "$receiver");
                  throw null;
              }

              // Each case carries its own copy of this argument list, so editing it here leaves
              // SECOND and THIRD unchanged.
              return LoginState.copy$default(state, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
          case 1:
            LoginState second = (LoginState)o;
            if(second == null) {
                Intrinsics.checkParameterIsNotNull(second, "$receiver");
                throw null;
            }

            return LoginState.copy$default(second, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
         case 2:
            LoginState third = (LoginState)o;
            if(third == null) {
                Intrinsics.checkParameterIsNotNull(third, "$receiver");
                throw null;
            }
            return LoginState.copy$default(third, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
            }
      // Kinds outside 0 to 2 throw a NullPointerException here.
      throw null;
      }

}
