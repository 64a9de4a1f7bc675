package app.login;

// Function reference to the logger's error method.
public final class ErrorLoggerSelect extends e0.m.c.i implements e0.m.b.l_2 {
    public static final ErrorLoggerSelect INSTANCE = new ErrorLoggerSelect();

    public ErrorLoggerSelect() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        Throwable th = (Throwable) value;
        m0.a.a.d.b(th);
        return e0.i.a;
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
        // Method name "e" with a descriptor meaning it takes one Throwable and returns void.
        return "e(Ljava/lang/Throwable;)V";
    }
}
