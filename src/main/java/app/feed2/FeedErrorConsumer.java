/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value goes to the function,
 * and its result must be non-null but is otherwise discarded.
 */
package app.feed2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedErrorConsumer implements Consumer {

    public final Function1 function;

    public FeedErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
