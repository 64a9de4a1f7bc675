/*
 * onErrorReturn step in AdManager.showRewarded. When the fetch fails, it substitutes a new,
 * unloaded RewardedAd for the rewarded unit, which then reaches RewardedAdShower only if
 * RewardedLoadedPredicate finds it loaded.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import android.app.Activity;

import io.karn.insights.R;
import io.reactivex.functions.Function;

// Falls back to a new rewarded ad on error.
public final class RewardedAdFactory implements Function<Throwable, RewardedAd> {
    public final Activity activity;

    @Override
    public RewardedAd apply(Throwable error) {
        return new RewardedAd(activity, activity.getString(R.string.ad_unit_id_rewarded));
    }

    public RewardedAdFactory(Activity activity) {
        super();
        this.activity = activity;
    }
}
