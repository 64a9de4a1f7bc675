package app.feed2;

import org.json.JSONArray;

/**
 * Maps a fetched JSONArray through StoriesFetcher.parseStories; null input ends in throw null.
 */
public final class TagListMapper<T, R> implements c0.d.b0.d_2<T, R> {

    public static final TagListMapper INSTANCE = new TagListMapper();

    @Override
    public Object apply(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if (jsonArray != null) {
            return StoriesFetcher.INSTANCE.parseStories(jsonArray);
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
