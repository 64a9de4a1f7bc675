/*
 * Returns a copy of a MainState that stores the two captured strings in its first two fields and
 * sets the third field, a flag, to true.
 */
package app.main;

public final class StringPairStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final String $value;
    public final String $failure;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // Mask -8 has only bits 0 to 2 clear, so exactly the two strings and true replace the old
        // values; null strings are stored as given.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, this.$value, this.$failure, true, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -8, 63);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public StringPairStateUpdate(String str, String str2) {
        super(1);
        this.$value = str;
        this.$failure = str2;
    }
}
