/*
 * RxJava map step that passes a JSON array to StoriesFetcher.parseStories and returns its result;
 * a null array fails the Kotlin null check for 'it'.
 */
package app.feed2;

import org.json.JSONArray;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TagListMapper<T, R> implements Function<T, R> {

    public static final TagListMapper INSTANCE = new TagListMapper();

    @Override
    public Object apply(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        if (jsonArray != null) {
            return StoriesFetcher.INSTANCE.parseStories(jsonArray);
        }
        Intrinsics.checkParameterIsNotNull(jsonArray, "it");
        throw null;
    }
}
