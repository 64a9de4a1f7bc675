/*
 * Maps any error to an empty ArrayList, so an RxJava stream can continue with an empty result
 * instead of failing.
 */
package app.main;

import java.util.ArrayList;

public final class ErrorToEmptyList<T, R> implements io.reactivex.functions.Function {

    public static final ErrorToEmptyList INSTANCE = new ErrorToEmptyList<>();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            // Each call builds a new list, so the shared INSTANCE never hands out the same list
            // twice.
            return new ArrayList<>();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "it");
        throw null;
    }
}
