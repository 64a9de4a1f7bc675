package app.main;

public final class ForcedFlagUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ForcedFlagUpdate INSTANCE = new ForcedFlagUpdate();

    public ForcedFlagUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -5 clears only bit 2, so the third field becomes true and all others are copied.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, true, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }
}
