package app.feed2;

/**
 * Hands each value to the wrapped function and returns nothing.
 */
public final class HashtagErrorConsumer implements c0.d.b0.c {

    public final e0.m.b.l_2 function;

    public HashtagErrorConsumer(e0.m.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        e0.m.c.j.a(this.function.a(value), "invoke(...)");
    }
}
