/*
 * Error fallback that replaces any throwable with a new empty ArrayList; each call builds a fresh
 * list, so callers can modify the result without sharing it.
 */
package app.feed2;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListOnError<T, R> implements Function {

    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new ArrayList<>();
        }
        Intrinsics.checkParameterIsNotNull(throwable, "it");
        throw null;
    }
}
