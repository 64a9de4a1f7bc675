package app.main;

public final class ConsumerAdapter implements c0.d.b0.c {

    public final e0.m.b.l_2 action;

    @Override
    public final void a(Object obj) {
        // Runs action for every value; its result is never passed on.
        e0.m.c.j.a(this.action.a(obj), "invoke(...)");
    }

    public ConsumerAdapter(e0.m.b.l_2 action) {
        this.action = action;
    }
}
