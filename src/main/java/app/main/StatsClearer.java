/*
 * Turns a MainState into a reset copy: its numeric stat fields are zeroed through MainState.copy.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Clears the current state of stats being viewed. */
public final class StatsClearer extends Lambda implements Function1 {
    /**
     * Holds no fields, so this one shared instance serves every caller.
     */
    public static final StatsClearer INSTANCE = new StatsClearer();

    @Override
    public Object invoke(Object o) {
        MainState state = (MainState) o;
        // Unlike AccountStatsCopier, the fourth flag is passed as true, and zeros go where that
        // class passes account counts.
        return MainState.copy(state, null, null, false, true, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0,
                null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null,
                null, 0, null, false, -9, 63);
    }

    public StatsClearer() {
        super(1);
    }
}
