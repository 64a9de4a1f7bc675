package app.feed2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to a consumer by invoking it and dropping the result.
 */
public final class ConsumerAdapter implements Consumer {
	public final Function1 function;

	@Override
	public final void accept(
			final Object value) {
		// The function runs for its effect; its result goes only to the null check and is then dropped.
		Object invoke = function.invoke(value);
		Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
	}

	public ConsumerAdapter(final Function1 function) {
		this.function = function;
	}
}
