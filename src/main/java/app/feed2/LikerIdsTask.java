/*
 * Collects the ids of users who liked a set of media, along with summary stats. createRequest
 * chains MediaKeyFetcher and StatsCalculator over the same list, logs any error through
 * LikerErrorConsumer and then substitutes the EmptyStatsFunction result. calculateResults passes a
 * copy of the list to the inherited fetchBlocking. collectLikerIds merges the likers from several
 * per-media arrays.
 */
package app.feed2;

import reactive.util.single.ext.SingleExtensions;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.model.MediaCollection;
import kotlin.Pair;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class LikerIdsTask extends AsyncLoader {

    public static final LikerIdsTask INSTANCE = new LikerIdsTask();

    /** The liker ids of the media and their stats (likesAverage, commentsAverage, mediaCount), on the caller's thread. */
    public static Pair<List<Long>, JSONObject> calculateResults(final List<MediaCollection> media) {
        return (Pair<List<Long>, JSONObject>) INSTANCE.fetchBlocking(new ArrayList<>(media));
    }

    @Override
    public Single createRequest(final Object input) {
        final ArrayList params = (ArrayList) input;
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }

        Single request = SingleExtensions.asSingle(new MediaKeyFetcher(params)).map(new StatsCalculator(params)).doOnError(new LikerErrorConsumer(ReportErrorFunction.instance))
                .onErrorReturn(EmptyStatsFunction.instance);
        Intrinsics.checkExpressionValueIsNotNull(request, "asSingle {\n             \u20260))\n                    }");
        return request;
    }

    public final HashSet<Long> collectLikerIds(final List<? extends JSONArray> mediaLikes) {
        try {
            if (mediaLikes == null) {
                Intrinsics.checkParameterIsNotNull(mediaLikes, "mediaLikes");
                throw null;
            }

            // A HashSet keeps each liker once, however many media they liked: arrays
            // [{pk:1},{pk:2}] and [{pk:2}] give {1, 2}, and an empty list gives an empty set.
            final HashSet<Long> hashSet = new HashSet<>();
            for (final JSONArray mediaLike : mediaLikes) {
                for (int i = 0; i < mediaLike.length(); i++) {
                    // An entry without a numeric pk throws JSONException out of the whole call
                    // instead of being skipped.
                    hashSet.add(mediaLike.getJSONObject(i).getLong("pk"));
                }
            }

            return hashSet;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
