package app.feed2;

import e0.m.c.j;

/**
 * Subclasses build the request. Everything added to disposables is released by a().
 */
public abstract class AsyncLoader<InputType, OutputType> implements c0.d.a0.b {

	public final c0.d.a0.a disposables = new c0.d.a0.a();

	public abstract c0.d.t_2<OutputType> createRequest(InputType params);

	@Override
	public void a() {
		disposables.a();
	}

	// Subscribes on a worker scheduler and delivers on the main thread.
	public final c0.d.t_2<OutputType> fetchAsync(InputType params) {
		c0.d.t_2<OutputType> single = createRequest(params);
		c0.d.t_2<OutputType> create = single.b(c0.d.e0.b.b())
				.a(c0.d.z.b.a.a());
		j.a(create, "create(params)\n         \u2026dSchedulers.mainThread())");
		return create;
	}

	/**
	 * Unlike fetchAsync, no scheduler switch is applied, so this runs on the caller's thread.
	 */
	public OutputType fetchBlocking(final InputType params) {
		return createRequest(params).a();
	}
}
