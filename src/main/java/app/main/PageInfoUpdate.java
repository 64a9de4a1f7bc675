package app.main;

public final class PageInfoUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final kotlin.Pair pageInfo;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // The first mask -1 keeps all 32 leading fields; 47 clears bit 4 of the second, so only
        // the 37th field takes pageInfo.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, this.pageInfo, false, -1, 47);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public PageInfoUpdate(kotlin.Pair pageInfo) {
        super(1);
        this.pageInfo = pageInfo;
    }
}
