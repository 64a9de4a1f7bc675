/*
 * Reports user attribution as enabled exactly when the remote-config flag read at class
 * initialization is true, logging when it is off.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;
import timber.log.Timber;

public final class UserAttributionFeature extends Feature
{
    public static final UserAttributionFeature instance;
    public static final boolean userAttributionEnabled;

    @Override
    public boolean isEnabled(final Context context) {
        if (!userAttributionEnabled) {
            Timber.i("User attribution disabled through remote config -- returning false.");
            return false;
        }
        return true;
    }

    static {
        instance = new UserAttributionFeature();
        // Read once at class load; later remote-config fetches leave it unchanged.
        userAttributionEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_user_attribution");
    }
}
