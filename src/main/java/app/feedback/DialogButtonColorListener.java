/*
 * Recolours an AlertDialog's buttons once it is shown. The neutral button takes the colour given
 * at construction, and the positive button takes colorAccent from the main activity's resources.
 */
package app.feedback;

import android.content.DialogInterface;

import feature.main.navigation.MainFragment;

import io.karn.insights.R;
import androidx.appcompat.app.AlertDialog;

public final class DialogButtonColorListener
    implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final MainFragment fragment;
    public final int textColor;

    public DialogButtonColorListener(AlertDialog dialog, MainFragment fragment, int textColor) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.textColor = textColor;
    }

    @Override public final void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because AlertDialog.getButton gives null until the dialog has been
        // shown. The negative button keeps its default colour.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(textColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(fragment.requireMainActivity().getResources()
                .getColor(R.color.colorAccent));
    }
}
