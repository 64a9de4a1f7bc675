/*
 * Wraps a Kotlin one-argument function as the RxJava Consumer for HashtagFeedTask's doOnError;
 * each error is handed to the function and its result is only checked for non-null.
 */
package app.feed2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HashtagErrorConsumer implements Consumer {

    public final Function1 function;

    public HashtagErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
