/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer for LikerIdsTask's error hook; each
 * value goes to the function, whose result is only null-checked.
 */
package app.feed2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LikerErrorConsumer implements Consumer {

    public final Function1 function;

    public LikerErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
