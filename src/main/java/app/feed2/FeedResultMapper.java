/*
 * RxJava map step for FeedMediaTask: passes each fetched (end flag, JSON array, paginate) triple
 * to parseFeedResult; a null triple fails the Kotlin null check.
 */
package app.feed2;

import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class FeedResultMapper<T, R> implements Function<T, R> {

    public static final FeedResultMapper INSTANCE = new FeedResultMapper();

    @Override
    public Object apply(Object obj) {
        Triple result = (Triple) obj;
        if (result != null) {
            return FeedMediaTask.INSTANCE.parseFeedResult(result);
        }
        Intrinsics.checkParameterIsNotNull(result, "it");
        throw null;
    }
}
