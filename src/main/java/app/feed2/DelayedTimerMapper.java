/*
 * Maps each incoming string to FeedbackRepository.loadLabels(string, 5L) as an RxJava map step; a
 * null string fails the Kotlin null check for 'it'.
 */
package app.feed2;

import app.feedback2.FeedbackRepository;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedTimerMapper<T, R> implements Function {

    public static final DelayedTimerMapper INSTANCE = new DelayedTimerMapper();

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        if (str != null) {
            return FeedbackRepository.INSTANCE.loadLabels(str, 5L);
        }
        Intrinsics.checkParameterIsNotNull(str, "it");
        throw null;
    }
}
