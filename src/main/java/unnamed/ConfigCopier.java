/*
 * Four shared Function1 instances over MainState, told apart by kind 0 to 3. Each invoke casts its
 * argument to MainState, null-checks it, and returns MainState.copy$default called with the same
 * fixed argument list and masks -5 and 63. The only difference is the third argument: FIRST passes
 * true, while SECOND, THIRD and FOURTH pass false and so give equal results for the same state.
 */
package unnamed;

import app.main.MainState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigCopier extends Lambda implements Function1 {
   public static final ConfigCopier FIRST = new ConfigCopier(0);
   /**
    * Declared out of name order, but kinds still follow the names: FOURTH runs case 3.
    */
   public static final ConfigCopier FOURTH = new ConfigCopier(3);
   public static final ConfigCopier SECOND = new ConfigCopier(1);
   public static final ConfigCopier THIRD = new ConfigCopier(2);
   // Selects which of the merged copy lambdas runs.
   public final int kind;

   public ConfigCopier(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      MainState state;
      switch(this.kind){
          case 0:
              state = (MainState) o;
              // A null state makes the Kotlin check throw, so the throw null after it is never
              // reached.
              if(state == null) {
                  Intrinsics.checkParameterIsNotNull(state, "$receiver");
                  throw null;
              }

              return MainState.copy$default(state, null, null, true, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
          // Cases 1, 2 and 3 are identical copies; a change meant for one instance must be made in
          // its own case only.
          case 1:
              state = (MainState) o;
              if(state == null) {
                  Intrinsics.checkParameterIsNotNull(state, "$receiver");
                  throw null;
              }

              return MainState.copy$default(state, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
          case 2:
            state = (MainState) o;
            if(state == null) {
                Intrinsics.checkParameterIsNotNull(state, "$receiver");
                throw null;
            }

            return MainState.copy$default(state, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
          case 3:
        state = (MainState)o;
        if(state == null) {
            Intrinsics.checkParameterIsNotNull(state, "$receiver");
            throw null;
        }

        return MainState.copy$default(state, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
      }

      // Any kind outside 0 to 3 ends here with a NullPointerException.
      throw null;
   }
}
