/*
 * Returns a copy of a MainState whose Profile field takes the value held in a shared ObjectRef.
 */
package app.main;

import app.model.Profile;

public final class TargetFieldUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.internal.Ref.ObjectRef target;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        // The ref is read when invoked, not at construction, so it sees whatever was stored there
        // last, and a null element is stored as null. Mask -1073741825 clears only bit 30, the
        // Profile's position.
        if (mainState2 != null) {
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, (Profile) this.target.element, false, null, null, null, 0, null, false, -1073741825, 63);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public TargetFieldUpdate(kotlin.jvm.internal.Ref.ObjectRef targetRef) {
        super(1);
        this.target = targetRef;
    }
}
