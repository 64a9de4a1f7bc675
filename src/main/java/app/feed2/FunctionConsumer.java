/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept invokes the wrapped function on each
 * value, discards its result, and throws if that result is null.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
   public final Function1 function;

   public FunctionConsumer(Function1 function1) {
      this.function = function1;
   }

   @Override
   public final void accept(Object value) {
      Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
   }
}
