/*
 * A dismiss listener with an empty onDismiss. ReportIssueSheet.onCreateDialog attaches the shared
 * instance to its dialog.
 */
package app.feedback;

import android.content.DialogInterface;

public final class ReportIssueDismissListener
    implements DialogInterface.OnDismissListener {

    public static final ReportIssueDismissListener INSTANCE;

    static {
        INSTANCE = new ReportIssueDismissListener();
    }

    @Override public final void onDismiss(DialogInterface dialogInterface) {
    }
}
