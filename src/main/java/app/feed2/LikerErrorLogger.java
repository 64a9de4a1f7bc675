package app.feed2;

/**
 * Sends the throwable to m0.a.a.d.b; d, e and f name method e(Throwable) returning void on m0.a.a.
 */
public final class LikerErrorLogger extends e0.m.c.i implements e0.m.b.l_2 {
    public static final LikerErrorLogger INSTANCE = new LikerErrorLogger();

    public LikerErrorLogger() {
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
        // Any argument that is not a Throwable fails this cast.
        Throwable throwable = (Throwable) obj;
        m0.a.a.d.b(throwable);
        return e0.i.a;
    }
}
