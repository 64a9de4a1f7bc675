package app.feed2;

import app.feedback2.FeedbackRepository;

/**
 * Loads labels per string via FeedbackRepository.loadLabels, always passing 5L as the second
 * argument.
 */
public final class DelayedTimerMapper<T, R> implements c0.d.b0.d_2 {

    public static final DelayedTimerMapper INSTANCE = new DelayedTimerMapper();

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        if (str != null) {
            return FeedbackRepository.INSTANCE.loadLabels(str, 5L);
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
