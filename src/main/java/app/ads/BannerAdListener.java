/*
 * Forwards a banner's load result into its AdSource. A successful load of a view with no parent is
 * emitted; failures and close events are only logged.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import timber.log.Timber;

// Listener for dispatching our ad to our observable.
public final class BannerAdListener extends AdListener {
    public final BannerLoadFunction owner;
    public final AdSource emitter;
    public final AdView adView;

    @Override
    public void onAdFailedToLoad(int error) {
        Timber.e("Failed to load AD " + error + '.');
    }

    @Override
    public void onAdLoaded() {
        // A parent means the view was already added to a container, e.g. by AdViewSubscriber, so a
        // later reload is logged instead of emitted a second time.
        if (adView.getParent() != null) {
            Timber.e("Updating existing ad " + owner.adSize + '.');
        } else {
            Timber.e("Ad loaded " + owner.adSize + '.');
            emitter.emit(adView);
        }

    }

    @Override
    public void onAdClosed() {
        Timber.e("Ad closed.");
    }

    public BannerAdListener(BannerLoadFunction owner, AdSource emitter, AdView adView) {
        super();
        this.owner = owner;
        this.emitter = emitter;
        this.adView = adView;
    }
}
