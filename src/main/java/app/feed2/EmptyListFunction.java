package app.feed2;

import e0.m.c.j;

import java.util.ArrayList;

/**
 * Maps any error to a new empty list, so a failure looks like no results.
 */
public final class EmptyListFunction<T, R> implements c0.d.b0.d_2 {
	@Override
	public Object apply(
			final Object it) {
		if ((Throwable) it == null) {
			j.a("it");
			throw null;
		} else {
			return new ArrayList<>();
		}
	}

	public static final EmptyListFunction instance;

	static {
		instance = new EmptyListFunction();
	}

	public EmptyListFunction() {
		super();
	}
}
