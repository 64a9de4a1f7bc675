/*
 * Shared click listener that ignores every click on a non-null dialog. A null dialog makes the
 * Kotlin check throw IllegalArgumentException, so throw null is never reached.
 */
package login.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface == null) {
            Intrinsics.checkParameterIsNotNull(dialogInterface, "<anonymous parameter 0>");
            throw null;
        }
    }
}
