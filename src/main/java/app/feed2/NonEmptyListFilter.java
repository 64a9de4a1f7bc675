/*
 * RxJava predicate that passes only lists with at least one element, so empty lists are dropped
 * from a stream; a null list fails the Kotlin null check.
 */
package app.feed2;

import java.util.Collection;
import java.util.List;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements Predicate {

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public boolean test(Object obj) {
        Collection list = (List) obj;
        if (list != null) {
            return !list.isEmpty();
        }
        Intrinsics.checkParameterIsNotNull(list, "it");
        throw null;
    }
}
