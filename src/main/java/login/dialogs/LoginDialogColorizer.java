/*
 * Show listener holding an AlertDialog and the LoginFragment whose activity supplies the
 * colorParagraphTitle and colorAccent resources. AlertDialog.getButton yields null until the
 * dialog has been created, which is why the coloring happens in onShow rather than at
 * construction.
 */
package login.dialogs;

import android.content.DialogInterface;

import feature.login.navigation.LoginFragment;

import io.karn.insights.R;

import androidx.appcompat.app.AlertDialog;

public final class LoginDialogColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final LoginFragment fragment;

    public LoginDialogColorizer(AlertDialog dialog, LoginFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    // Tints the neutral (-3) and positive (-1) buttons once the dialog is shown.
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(-3).setTextColor(this.fragment.getLoginActivity().getResources().getColor(R.color.colorParagraphTitle));
        this.dialog.getButton(-1).setTextColor(this.fragment.getLoginActivity().getResources().getColor(R.color.colorAccent));
    }
}
