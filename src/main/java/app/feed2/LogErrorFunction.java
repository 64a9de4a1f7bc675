package app.feed2;

/**
 * Passes a Throwable to m0.a.a.d.b and returns e0.i.a. d, e and f return fixed name, owner and
 * signature values.
 */
public final class LogErrorFunction extends e0.m.c.i implements e0.m.b.l_2 {
	public static final LogErrorFunction instance = new LogErrorFunction();

	@Override
	public Object a(Object obj) {
		// An argument that is not a Throwable fails this cast.
		Throwable error = (Throwable)obj;
		m0.a.a.d.b(error);
		return e0.i.a;
	}

	public LogErrorFunction() {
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
}
