package app.feed2;

/**
 * Forwards each value to the wrapped function; its result is not returned.
 */
public final class LikerErrorConsumer implements c0.d.b0.c {

    public final e0.m.b.l_2 function;

    public LikerErrorConsumer(e0.m.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        e0.m.c.j.a(this.function.a(value), "invoke(...)");
    }
}
