/*
 * Error fallback that turns any throwable into a new empty JSONArray; ProfileSearchTask applies it
 * before parsing, so a failed search parses to an empty profile list.
 */
package app.feed2;

import org.json.JSONArray;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyLikesOnError<T, R> implements Function {

    public static final EmptyLikesOnError INSTANCE = new EmptyLikesOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new JSONArray();
        }
        Intrinsics.checkParameterIsNotNull(throwable, "it");
        throw null;
    }
}
