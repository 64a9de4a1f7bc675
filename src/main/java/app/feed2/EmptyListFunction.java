/*
 * Error-fallback function that turns any non-null Throwable into a new empty ArrayList; it rejects
 * a null argument through the Kotlin parameter check, and one shared instance is kept.
 */
package app.feed2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import io.reactivex.functions.Function;

public final class EmptyListFunction<T, R> implements Function {
	@Override
	public Object apply(
			final Object it) {
		if ((Throwable) it == null) {
			Intrinsics.checkParameterIsNotNull((Throwable) it, "it");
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
