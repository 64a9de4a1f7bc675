package app.main;

public final class ResetFlagsUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ResetFlagsUpdate INSTANCE = new ResetFlagsUpdate();

    public ResetFlagsUpdate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -17 clears only bit 4, so the fifth field becomes false; every other field, including
        // the last six under 63, is copied.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -17, 63);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }
}
