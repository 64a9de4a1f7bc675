package app.feed2;

/**
 * Passes each value on to the wrapped function; the result is discarded.
 */
public final class ProfileErrorConsumer implements c0.d.b0.c {

    public final e0.m.b.l_2 function;

    public ProfileErrorConsumer(e0.m.b.l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        e0.m.c.j.a(this.function.a(value), "invoke(...)");
    }
}
