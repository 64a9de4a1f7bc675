package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;

import x.l.a.z.l_2;

public final class RewardedProFeature extends Feature {

    public static final boolean rewardedProEnabled;

    public static final RewardedProFeature instance;

    /**
     * Always returns "on_demand" regardless of config.
     */
    public final String getRewardedProMode() {
        return "on_demand";
    }

    public final long getRewardedProTimedAmount() {
        final RemoteConfigController remoteConfigController = (RemoteConfigController) Feature.companion.getConfig();
        final x.g.d.v.m.l_2 handler = remoteConfigController.getSettings().h;
        final String string = "cfg_rewarded_pro_timed_amount";

        // Activated value first, then the default value, else 0.
        long amount;
        // The activated value is tried first, then the default value, and 0 only if neither
        // exists.
        final Long activated = x.g.d.v.m.l_2.a(handler.a, string);
        if (activated != null) {
            amount = activated;
        } else {
            final Long defaults = x.g.d.v.m.l_2.a(handler.b, string);
            if (defaults != null) {
                amount = defaults;
            } else {
                x.g.d.v.m.l_2.a(string, "Long");
                amount = 0L;
            }
        }
        // Zero or negative amounts fall back to 1800000 ms, which is 30 minutes.
        if (amount > 0L) {
            return amount;
        }
        return 1800000L;
    }

    @Override
    public boolean isEnabled(Context context) {
        if (!rewardedProEnabled) {
            m0.a.a.d.c("Tag performance view disabled through remote config -- returning false.", new Object[0]);
            return false;
        }
        return true;
    }

    static {
        // Enabled unless the value is exactly "disabled", so a missing or empty value counts as
        // enabled.
        rewardedProEnabled = !e0.m.c.j.a((Object) ((RemoteConfigController) Feature.companion.getConfig()).getString("cfg_rewarded_pro"), (Object) "disabled");
        instance = new RewardedProFeature();
        l_2.a(new String[]{"disabled", "timed"});
    }
}
