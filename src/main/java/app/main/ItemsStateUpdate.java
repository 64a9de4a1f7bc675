package app.main;

import java.util.List;

public final class ItemsStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final List items;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // -9 clears bit 3, setting the fourth field to false; 59 clears bit 2 of the second mask,
        // so the 35th field takes items.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, this.items, 0, null, false, -9, 59);
        }
        // A null state always ends in a throw.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public ItemsStateUpdate(List list) {
        super(1);
        this.items = list;
    }
}
