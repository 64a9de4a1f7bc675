/*
 * Exposes rewarded-pro settings: the feature is on unless the remote-config string equals
 * "disabled", the mode is always "on_demand", and the timed amount comes from remote config with a
 * fallback.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedProFeature extends Feature {

    public static final boolean rewardedProEnabled;

    public static final RewardedProFeature instance;

    public final String getRewardedProMode() {
        return "on_demand";
    }

    public final long getRewardedProTimedAmount() {
        final RemoteConfigController remoteConfigController = (RemoteConfigController) Feature.companion.getConfig();
        final FirebaseRemoteConfig handler = remoteConfigController.getSettings();
        final String string = "cfg_rewarded_pro_timed_amount";

        long amount = handler.getLong(string);
        // Zero or negative values, including an unset key, fall back to 1800000 ms, which is 30
        // minutes.
        if (amount > 0L) {
            return amount;
        }
        return 1800000L;
    }

    @Override
    public boolean isEnabled(Context context) {
        if (!rewardedProEnabled) {
            Timber.i("Tag performance view disabled through remote config -- returning false.");
            return false;
        }
        return true;
    }

    static {
        // Any other value, including a blank string, leaves the feature enabled; the comparison is
        // case-sensitive.
        rewardedProEnabled = !Intrinsics.areEqual((Object) ((RemoteConfigController) Feature.companion.getConfig()).getString("cfg_rewarded_pro"), (Object) "disabled");
        instance = new RewardedProFeature();
        CollectionsKt.listOf(new String[]{"disabled", "timed"});
    }
}
