/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer by invoking it on each value
 * received.
 */
package app.main;

public final class ConsumerAdapter implements io.reactivex.functions.Consumer {

    public final kotlin.jvm.functions.Function1 action;

    @Override
    public final void accept(Object obj) {
        // The function's result only feeds this comparison, whose outcome is discarded.
        kotlin.jvm.internal.Intrinsics.areEqual(this.action.invoke(obj), "invoke(...)");
    }

    public ConsumerAdapter(kotlin.jvm.functions.Function1 action) {
        this.action = action;
    }
}
