package app.ads;

import timber.log.Timber;

import android.app.Activity;

import io.reactivex.functions.Consumer;

public final class RewardedAdShower implements Consumer<x.g.b.b.a.h0.c> {
    public final Activity activity;
    public final x.g.b.b.a.h0.d_2 callback;

    @Override
    public void accept(x.g.b.b.a.h0.c rewardedAd) {
        Timber.e("Subscribed to " + rewardedAd + " on " + Thread.currentThread().getName());
        if (rewardedAd == null) {
            Timber.e("Failed to fetch Ad -- skipping.");
        }

        // A null value goes to callback.a() instead of show. Ads filtered out upstream reach
        // neither branch, so the caller may get no call at all.
        if (rewardedAd != null) {
            rewardedAd.a.show(activity, callback);
        } else {
            callback.a();
        }

    }

    public RewardedAdShower(Activity activity, x.g.b.b.a.h0.d_2 callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
}
