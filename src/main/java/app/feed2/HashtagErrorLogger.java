package app.feed2;

/**
 * Logs a throwable via m0.a.a.d.b; the descriptor in f() means one Throwable parameter, void
 * return.
 */
public final class HashtagErrorLogger extends e0.m.c.i implements e0.m.b.l_2 {

    public static final HashtagErrorLogger INSTANCE = new HashtagErrorLogger();

    public HashtagErrorLogger() {
        super(1);
    }

    @Override
    public final String d() {
        return "e";
    }

    @Override
    public final e0.p.d_2 e() {
        return e0.m.c.r.a(m0.a.a.class);
    }

    @Override
    public final String f() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object a(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException.
        Throwable throwable = (Throwable) obj;
        m0.a.a.d.b(throwable);
        return e0.i.a;
    }
}
