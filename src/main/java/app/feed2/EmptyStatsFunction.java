/*
 * Error-fallback function that turns any non-null Throwable into an empty result of the same Pair
 * shape StatsCalculator produces: an empty list plus a JSONObject with likesAverage,
 * commentsAverage and mediaCount all 0.
 */
package app.feed2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class EmptyStatsFunction<T, R> implements Function {
	@Override
	public Object apply(
			final Object it) {
		try {
			if ((Throwable) it == null) {
				Intrinsics.checkParameterIsNotNull((Throwable) it, "it");
				throw null;
			} else {
				return new Pair<>(new ArrayList<>(), (new JSONObject()).put("likesAverage", 0).put("commentsAverage", 0).put("mediaCount", 0));
			}
		} catch (JSONException e) {
			// JSONException is checked, so it is rethrown unchecked to fit Function.apply.
			throw sneakyThrow(e);
		}
	}

	public static final EmptyStatsFunction instance;

	static {
		instance = new EmptyStatsFunction();
	}

	public EmptyStatsFunction() {
		super();
	}

	// Rethrows a checked exception without declaring it.
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
