package app.main;

public final class FlagResetUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FlagResetUpdate INSTANCE = new FlagResetUpdate();

    public FlagResetUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -9 clears only bit 3, so the fourth field becomes true; everything else, including the
        // last six under 63, is copied.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, true, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -9, 63);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }
}
