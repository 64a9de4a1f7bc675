package app.feed2;

/**
 * Hands each fetch triple to FeedMediaTask.parseFeedResult; null input ends in throw null.
 */
public final class FeedResultMapper<T, R> implements c0.d.b0.d_2<T, R> {

    public static final FeedResultMapper INSTANCE = new FeedResultMapper();

    @Override
    public Object apply(Object obj) {
        e0.g_2 result = (e0.g_2) obj;
        if (result != null) {
            return FeedMediaTask.INSTANCE.parseFeedResult(result);
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
