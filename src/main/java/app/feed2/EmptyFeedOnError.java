/*
 * Error fallback for FeedMediaTask: any throwable becomes a feed result of false, an empty
 * paginate string and an empty media list, so subscribers get an empty page instead of an error.
 */
package app.feed2;

import java.util.ArrayList;
import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyFeedOnError<T, R> implements Function {

    public static final EmptyFeedOnError INSTANCE = new EmptyFeedOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new Triple<>(false, "", new ArrayList<>());
        }
        Intrinsics.checkParameterIsNotNull(throwable, "it");
        throw null;
    }
}
