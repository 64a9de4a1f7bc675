package app.feed2;

import e0.m.c.j;

/**
 * Adapts a function to a consumer by invoking it and dropping the result.
 */
public final class ConsumerAdapter implements c0.d.b0.c {
	public final e0.m.b.l_2 function;

	@Override
	public final void a(
			final Object value) {
		// The function runs for its effect; its result goes only to j.a and is then dropped.
		Object invoke = function.a(value);
		j.a(invoke, "invoke(...)");
	}

	public ConsumerAdapter(final e0.m.b.l_2 function) {
		this.function = function;
	}
}
