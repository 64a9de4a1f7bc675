/*
 * Combines the liker responses it receives with the stored media items. It averages like and
 * comment counts over the items, counts the items and gathers liker ids from the responses via
 * LikerIdsTask. The result is a Pair of the ids as a list and a JSONObject with likesAverage,
 * commentsAverage and mediaCount.
 */
package app.feed2;

import app.model.MediaCollection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class StatsCalculator<T, R> implements Function {
	public final ArrayList<MediaCollection> items;

	@Override
	public Object apply(
			final Object it) {
		try {
			List responses = (List) it;
			ArrayList nonEmptyCommentCounts = null;
			if (responses == null) {
				Intrinsics.checkParameterIsNotNull(responses, "it");
				throw null;
			}
			Collection<Long> likeCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
			for (MediaCollection item : items) {
				likeCounts.add(item.getLikeCount());
			}
			// Nulling an empty list routes it to the fallback below instead of averaging
			// nothing.
			if (likeCounts.isEmpty()) {
				likeCounts = null;
			}
			// averages fall back to 0 when there are no items
			double likeAverage = likeCounts != null ? CollectionsKt.averageOfLong(likeCounts) : 0.0;
			ArrayList commentCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
			for (MediaCollection item : items) {
				commentCounts.add(item.getCommentCount());
			}
			// Same empty-list guard as for likes, written the other way round: the list is used
			// only when it holds counts.
			if (!commentCounts.isEmpty()) {
				nonEmptyCommentCounts = commentCounts;
			}
			// Example: comment counts 3 and 4 give 3.5; averages run over all stored items,
			// however many responses arrived.
			double commentsAverage = nonEmptyCommentCounts != null ? CollectionsKt.averageOfLong((Iterable) nonEmptyCommentCounts) : 0.0;
			int mediaCount = items.size();
			HashSet tags = LikerIdsTask.INSTANCE.collectLikerIds(responses);
			// The ids come from a HashSet, so the list holds no duplicates and follows no fixed
			// order.
			return new Pair<>(CollectionsKt.toList(tags),
					new JSONObject().put("likesAverage", likeAverage).put("commentsAverage", commentsAverage).put("mediaCount", mediaCount));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	public StatsCalculator(final ArrayList<MediaCollection> items) {
		this.items = items;
	}

	// Rethrows a checked exception without declaring it.
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
