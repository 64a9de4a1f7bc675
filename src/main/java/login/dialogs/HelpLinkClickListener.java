/*
 * Dialog click listener that opens a fixed help page through InsightsHelper.openUrl, using the
 * stored fragment's login activity, whichever button index arrives.
 */
package login.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import feature.login.navigation.LoginFragment;

import app.insights.InsightsHelper;

public final class HelpLinkClickListener implements DialogInterface.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null dialog fails the Kotlin check with IllegalArgumentException before any page
        // opens.
        if (dialogInterface == null) {
            Intrinsics.checkParameterIsNotNull(dialogInterface, "<anonymous parameter 0>");
            throw null;
        }
        InsightsHelper.instance.openUrl(this.fragment.getLoginActivity(), "https://help.instagram.com/409847499070242");
    }

    public HelpLinkClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
