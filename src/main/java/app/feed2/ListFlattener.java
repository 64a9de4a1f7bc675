package app.feed2;

import e0.m.c.j;

import java.util.ArrayList;

/**
 * Hands the incoming list to HashtagFeedTask.INSTANCE2.groupByHashtag after rejecting null.
 */
public final class ListFlattener<T, R> implements c0.d.b0.d_2 {
	@Override
	public Object apply(
			final Object it) {
		ArrayList list = (ArrayList) it;
		if (list == null) {
			j.a("it");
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
