package app.main;

public final class EnabledStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final boolean enabled;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -1048577 clears only bit 20, so only the 21st field takes enabled; all others are
        // copied.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, this.enabled, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -1048577, 63);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public EnabledStateUpdate(boolean z) {
        super(1);
        this.enabled = z;
    }
}
