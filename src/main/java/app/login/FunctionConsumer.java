/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a function can be passed where a subscriber
 * callback is expected.
 */
package app.login;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The result is discarded, but a null result makes this check throw IllegalStateException
        // inside the stream.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
