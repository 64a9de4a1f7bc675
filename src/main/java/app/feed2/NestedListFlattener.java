/*
 * Concatenates a list of iterables and removes duplicates, keeping first-seen order because
 * toMutableSet builds a LinkedHashSet: [[1, 2], [2, 3]] becomes [1, 2, 3].
 */
package app.feed2;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class NestedListFlattener<T, R> implements Function<T, R> {

    public static final NestedListFlattener INSTANCE = new NestedListFlattener();

    @Override
    public Object apply(Object obj) {
        List lists = (List) obj;
        if (lists != null) {
            ArrayList flattened = new ArrayList();
            Iterator iterator = lists.iterator();
            while (iterator.hasNext()) {
                // Each element must be Iterable; any other element fails this cast.
                CollectionsKt.addAll(flattened, (Iterable) iterator.next());
            }
            return CollectionsKt.toList(CollectionsKt.toMutableSet(flattened));
        }
        Intrinsics.checkParameterIsNotNull(lists, "it");
        throw null;
    }
}
