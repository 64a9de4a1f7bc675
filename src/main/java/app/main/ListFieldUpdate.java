/*
 * Returns a copy of a MainState that takes the captured ArrayList into one list field and resets
 * one flag, keeping all other fields.
 */
package app.main;

import java.util.ArrayList;

public final class ListFieldUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ArrayList items;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // Mask -536870921 has bits 3 and 29 clear, so besides the list at position 29, the flag at
        // position 3 is set to false.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, this.items, null, false, null, null, null, 0, null, false, -536870921, 63);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public ListFieldUpdate(ArrayList arrayList) {
        super(1);
        this.items = arrayList;
    }
}
