package app.feed2;

import org.json.JSONArray;

/**
 * Maps a fetched JSONArray to at most ten StoryItems through ProfileSearchTask.parseProfiles.
 */
public final class ProfileListMapper<T, R> implements c0.d.b0.d_2<T, R> {

    public static final ProfileListMapper INSTANCE = new ProfileListMapper();

    @Override
    public Object apply(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if (jsonArray != null) {
            return ProfileSearchTask.INSTANCE.parseProfiles(jsonArray);
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
