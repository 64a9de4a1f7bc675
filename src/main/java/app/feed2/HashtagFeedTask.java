package app.feed2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.MediaCollection;
import app.model.StoryGroup;

/**
 * Builds hashtag groups from media: each tag becomes one StoryGroup holding every item whose text
 * contains that tag.
 */
public final class HashtagFeedTask extends AsyncLoader {

    public static final HashtagFeedTask INSTANCE = new HashtagFeedTask();

    /**
     * Matches a '#' followed by one or more word characters: "#cat_2, #dog!" gives "#cat_2" and
     * "#dog"; a lone "#" matches nothing.
     */
    public static final e0.r.h HASHTAG_REGEX = new e0.r.h("#\\w+");

    @Override
    public c0.d.t_2 createRequest(final Object input) {
        final ArrayList params = (ArrayList) input;
        // A null params list ends in throw null, so no request is built for it.
        if (params == null) {
            e0.m.c.j.a("params");
            throw null;
        }

        c0.d.t_2 request = x.l.a.z.l_2.a(new ItemsSupplier(params)).a(ListFlattener.instance).a(new HashtagErrorConsumer(LogErrorFunction.instance)).b(EmptyListFunction.instance);
        e0.m.c.j.a(request, "asSingle { params }\n    \u2026rorReturn { ArrayList() }");
        return request;
    }

    public final List<StoryGroup> groupByHashtag(final List<? extends MediaCollection> media) {
        if (media == null) {
            e0.m.c.j.a("media");
            throw null;
        }

        // Keys are exact tag text, so "#Cat" and "#cat" form separate groups; an item with no tags
        // joins none.
        final HashMap<String, io.realm.RealmList<MediaCollection>> hashMap = new HashMap<>();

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

        // HashMap iteration order is unspecified, so group order need not follow input order.
        final List<StoryGroup> output = new ArrayList<>(hashMap.size());

        for (final Map.Entry<String, io.realm.RealmList<MediaCollection>> entry : hashMap.entrySet()) {
            final StoryGroup entity = new StoryGroup(entry.getKey(), entry.getValue());
            output.add(entity);
        }

        return output;
    }

    public final Set<String> extractHashtags(final MediaCollection model) {
        final e0.r.h pattern = HASHTAG_REGEX;
        final String text = model.getText();

        // Null text is searched as "", giving no tags.
        final e0.q.c matches = x.l.a.z.l_2.a(pattern.a(text == null ? "" : text, 0), HashtagMatchMapper.INSTANCE);
        // LinkedHashSet drops repeated tags and keeps first-seen order: "#a #b #a" gives [#a, #b].
        final LinkedHashSet<String> tags = new LinkedHashSet<>();
        x.l.a.z.l_2.a(matches, tags);
        return x.l.a.z.l_2.a(tags);
    }

}
