package app.feed2;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a Observable from the whole list; null input ends in throw null rather than giving an empty
 * result.
 */
public final class ListToObservable<T, R> implements Function {

    public static final ListToObservable INSTANCE = new ListToObservable();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list != null) {
            Observable observable = Observable.fromIterable(list);
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromIterable(this)");
            return observable;
        }
        Intrinsics.checkParameterIsNotNull(list, "it");
        throw null;
    }
}
