/*
 * RxJava map step that hands ProfileSearchTask's search JSON array to parseProfiles, producing a
 * list of StoryItem; a null array fails the Kotlin null check.
 */
package app.feed2;

import org.json.JSONArray;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileListMapper<T, R> implements Function<T, R> {

    public static final ProfileListMapper INSTANCE = new ProfileListMapper();

    @Override
    public Object apply(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if (jsonArray != null) {
            return ProfileSearchTask.INSTANCE.parseProfiles(jsonArray);
        }
        Intrinsics.checkParameterIsNotNull(jsonArray, "it");
        throw null;
    }
}
