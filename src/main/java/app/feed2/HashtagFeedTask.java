/*
 * Groups media collections by the hashtags in their caption text. createRequest builds the
 * asynchronous chain from ItemsSupplier, ListFlattener and the hashtag error hooks.
 * calculateResults passes a copy of the list to the inherited fetchBlocking. groupByHashtag relies
 * on extractHashtags, which finds tags with HASHTAG_REGEX and HashtagMatchMapper.
 */
package app.feed2;

import kotlin.collections.SetsKt;
import kotlin.sequences.SequencesKt;
import reactive.util.single.ext.SingleExtensions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.MediaCollection;
import app.model.StoryGroup;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class HashtagFeedTask extends AsyncLoader {

    public static final HashtagFeedTask INSTANCE = new HashtagFeedTask();
    /**
     * A second name for the same object; both fields refer to one instance.
     */
    public static final HashtagFeedTask INSTANCE2 = INSTANCE;

    /**
     * Matches '#' followed by one or more word characters: in 'sun #beach_day! #Beach' it finds
     * '#beach_day' and '#Beach', keeping their case.
     */
    public static final Regex HASHTAG_REGEX = new Regex("#\\w+");

    /** The hashtag groups of the media, on the caller's thread. */
    public static List<StoryGroup> calculateResults(final List<MediaCollection> media) {
        return (List<StoryGroup>) INSTANCE.fetchBlocking(new ArrayList<>(media));
    }

    @Override
    public Single createRequest(final Object input) {
        final ArrayList params = (ArrayList) input;
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }

        // Errors are logged before onErrorReturn replaces them, so a failure reaches subscribers
        // as the EmptyListFunction result.
        Single request = SingleExtensions.asSingle(new ItemsSupplier(params)).map(ListFlattener.instance).doOnError(new HashtagErrorConsumer(LogErrorFunction.instance)).onErrorReturn(EmptyListFunction.instance);
        Intrinsics.checkExpressionValueIsNotNull(request, "asSingle { params }\n    \u2026rorReturn { ArrayList() }");
        return request;
    }

    public final List<StoryGroup> groupByHashtag(final List<? extends MediaCollection> media) {
        if (media == null) {
            Intrinsics.checkParameterIsNotNull(media, "media");
            throw null;
        }

        final HashMap<String, io.realm.RealmList<MediaCollection>> hashMap = new HashMap<>();

        // An item joins each tag's group only once, because extractHashtags returns a set: A with
        // '#x #y #x' and B with '#x' give #x: [A, B] and #y: [A].
        for (final MediaCollection item : media) {
            for (final String tag : INSTANCE.extractHashtags(item)) {
                if (hashMap.containsKey(tag)) {
                    final io.realm.RealmList<MediaCollection> group = hashMap.get(tag);
                    if (group != null) {
                        group.add(item);
                    }
                } else {
                    final io.realm.RealmList<MediaCollection> group = new io.realm.RealmList<>();
                    hashMap.put(tag, group);
                    group.add(item);
                }
            }
        }

        // Output order follows HashMap iteration, not the order in which tags first appear; items
        // with no tags appear in no group.
        final List<StoryGroup> output = new ArrayList<>(hashMap.size());

        for (final Map.Entry<String, io.realm.RealmList<MediaCollection>> entry : hashMap.entrySet()) {
            final StoryGroup entity = new StoryGroup(entry.getKey(), entry.getValue());
            output.add(entity);
        }

        return output;
    }

    public final Set<String> extractHashtags(final MediaCollection model) {
        final Regex pattern = HASHTAG_REGEX;
        final String text = model.getText();

        // Null text is searched as an empty string and gives no tags; the LinkedHashSet drops
        // repeats and keeps first-seen order.
        final Sequence matches = SequencesKt.map(pattern.findAll(text == null ? "" : text, 0), HashtagMatchMapper.INSTANCE);
        final LinkedHashSet<String> tags = new LinkedHashSet<>();
        SequencesKt.toCollection(matches, tags);
        return SetsKt.optimizeReadOnlySet(tags);
    }

}
