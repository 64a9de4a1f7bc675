/*
 * Turns each regex MatchResult from HashtagFeedTask.extractHashtags into its matched text,
 * including the leading '#', so tags are kept as written; a null match fails the Kotlin null
 * check.
 */
package app.feed2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class HashtagMatchMapper extends Lambda implements Function1 {

    public static final HashtagMatchMapper INSTANCE = new HashtagMatchMapper();

    public HashtagMatchMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MatchResult matchResult = (MatchResult) obj;
        if (matchResult != null) {
            // getValue is the whole match, not a capture group.
            String group = matchResult.getValue();
            Intrinsics.checkExpressionValueIsNotNull((Object) group, "matchResult.group()");
            return group;
        }
        Intrinsics.checkParameterIsNotNull(matchResult, "it");
        throw null;
    }
}
