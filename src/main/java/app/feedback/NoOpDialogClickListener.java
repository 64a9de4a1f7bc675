/*
 * A dialog click listener whose onClick does nothing, so a button given the shared instance only
 * gets the dialog's default dismissal.
 */
package app.feedback;

import android.content.DialogInterface;

public final class NoOpDialogClickListener
    implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener INSTANCE;

    static {
        INSTANCE = new NoOpDialogClickListener();
    }

    @Override public final void onClick(final DialogInterface dialogInterface, int i) {
    }
}
