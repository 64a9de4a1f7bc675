package app.main;

import java.util.List;

public final class ListStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final List items;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -524293 clears bits 2 and 19, so the third field becomes false and the twentieth takes
        // items.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, this.items, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -524293, 63);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public ListStateUpdate(List list) {
        super(1);
        this.items = list;
    }
}
