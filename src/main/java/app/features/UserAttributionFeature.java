package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;

public final class UserAttributionFeature extends Feature
{
    public static final UserAttributionFeature instance;
    public static final boolean userAttributionEnabled;

    @Override
    public boolean isEnabled(final Context context) {
        if (!userAttributionEnabled) {
            m0.a.a.d.c("User attribution disabled through remote config -- returning false.", new Object[0]);
            return false;
        }
        return true;
    }

    static {
        instance = new UserAttributionFeature();
        // Read once at class load. Later config fetches take effect only after restart, and the
        // context is ignored.
        userAttributionEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_user_attribution");
    }
}
