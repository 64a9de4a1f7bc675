/*
 * When the report dialog appears, this finds the design_bottom_sheet view in its window, removes
 * its CoordinatorLayout behavior and sets a fixed gravity on its layout params.
 */
package app.feedback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.karn.insights.R;

public final class ReportIssueShowListener
    implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public ReportIssueShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        View bottomSheet;
        ViewGroup.LayoutParams params;
        // A missing window or sheet view leaves params null, and the null checks below then change
        // nothing. Params of any other type would fail the cast.
        if (window != null
            && (bottomSheet = window.findViewById(R.id.design_bottom_sheet)) != null) {
            params = bottomSheet.getLayoutParams();
        } else {
            params = null;
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
        if (layoutParams != null) {
            layoutParams.setBehavior(null);
        }

        if (layoutParams != null) {
            layoutParams.gravity = 80;
        }
    }
}
