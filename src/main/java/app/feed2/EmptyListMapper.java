/*
 * RxJava error-recovery function: apply casts its argument to Throwable, lets the Kotlin null
 * check throw on null, and otherwise returns a new empty ArrayList.
 */
package app.feed2;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListMapper<T, R> implements Function {
    public static final EmptyListMapper INSTANCE = new EmptyListMapper();

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ArrayList();
    }
}
