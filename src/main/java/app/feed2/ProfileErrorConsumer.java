/*
 * Wraps a Kotlin function as the RxJava Consumer for ProfileSearchTask's doOnError; each error is
 * handed to the function and its result is only null-checked.
 */
package app.feed2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorConsumer implements Consumer {

    public final Function1 function;

    public ProfileErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
