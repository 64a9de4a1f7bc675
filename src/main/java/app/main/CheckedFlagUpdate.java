/*
 * Returns a copy of a MainState with one boolean field set from the checked value captured at
 * construction; every other field is kept as it was.
 */
package app.main;

public final class CheckedFlagUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final Boolean checked;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        if (mainState2 != null) {
            Boolean bool = this.checked;
            // A null checked value throws here before any copy is made; mask -16777217 has only
            // bit 24 clear, the position where bool is passed.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bool, "isChecked");
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, bool.booleanValue(), null, null, null, null, null, null, false, null, null, null, 0, null, false, -16777217, 63);
        }
        // A null state fails the Kotlin parameter check, which throws, so the throw below is not
        // reached.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public CheckedFlagUpdate(Boolean bool) {
        super(1);
        this.checked = bool;
    }
}
