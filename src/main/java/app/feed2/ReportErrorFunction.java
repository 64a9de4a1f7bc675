package app.feed2;

/**
 * Behaves the same as LogErrorFunction; both forward the error to m0.a.a.d.b.
 */
public final class ReportErrorFunction extends e0.m.c.i implements e0.m.b.l_2 {
	public static final ReportErrorFunction instance = new ReportErrorFunction();

	@Override
	public Object a(Object obj) {
		// An argument that is not a Throwable fails this cast.
		Throwable error = (Throwable)obj;
		m0.a.a.d.b(error);
		return e0.i.a;
	}

	public ReportErrorFunction() {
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
