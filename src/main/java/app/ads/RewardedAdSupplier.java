/*
 * Passed to AdSource.fetch by AdManager.showRewarded. Each invoke builds a new RewardedAd for the
 * rewarded ad unit in the activity, without loading it.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;

import io.karn.insights.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardedAdSupplier extends Lambda<Object> implements Function0<Object> {
    public final Activity activity;

    @Override
    public Object invoke() {
        return new RewardedAd(activity, activity.getString(R.string.ad_unit_id_rewarded));
    }

    public RewardedAdSupplier(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
