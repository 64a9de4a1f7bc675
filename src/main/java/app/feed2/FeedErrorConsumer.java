package app.feed2;

/**
 * Passes each value to the wrapped function and keeps nothing it returns.
 */
public final class FeedErrorConsumer implements c0.d.b0.c {

    public final e0.m.b.l_2 function;

    public FeedErrorConsumer(e0.m.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        e0.m.c.j.a(this.function.a(value), "invoke(...)");
    }
}
