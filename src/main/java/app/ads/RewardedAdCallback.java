package app.ads;

import timber.log.Timber;

// Listener for dispatching our ad to our observable.
public final class RewardedAdCallback extends x.g.b.b.a.h0.e_2 {
    public final AdSource emitter;
    public final x.g.b.b.a.h0.c rewardedAd;

    /**
     * Load failures emit nothing. Only b() passes the ad to the source.
     */
    @Override
    public void a(int error) {
        Timber.e("Failed to load AD " + error + '.');
    }

    @Override
    public void b() {
        Timber.e("Rewarded Ad loaded.");
        emitter.emit(rewardedAd);
    }

    public RewardedAdCallback(AdSource<x.g.b.b.a.h0.c> emitter, x.g.b.b.a.h0.c rewardedAd) {
        super();
        this.emitter = emitter;
        this.rewardedAd = rewardedAd;
    }
}
