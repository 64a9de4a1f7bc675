/*
 * RxJava function that casts its input to an ArrayList, rejects null through the Kotlin parameter
 * check and returns whatever HashtagFeedTask.INSTANCE2.groupByHashtag makes of it; one shared
 * instance is kept.
 */
package app.feed2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import io.reactivex.functions.Function;

public final class ListFlattener<T, R> implements Function {
	@Override
	public Object apply(
			final Object it) {
		ArrayList list = (ArrayList) it;
		if (list == null) {
			Intrinsics.checkParameterIsNotNull(list, "it");
			throw null;
		}
		return HashtagFeedTask.INSTANCE2.groupByHashtag(list);
	}

	public static final ListFlattener instance;

	static {
		instance = new ListFlattener<>();
	}

	public ListFlattener() {
		super();
	}
}
