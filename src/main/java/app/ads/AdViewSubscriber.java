/*
 * Final step of AdManager.showBanner: takes each banner that passed the filters and attaches it to
 * the container.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import timber.log.Timber;

import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

// Adds the emitted banner to the container and shows it.
public final class AdViewSubscriber implements Consumer<AdView> {
    public final ViewGroup group;

    @Override
    public void accept(AdView adView) {
        Timber.e("Subscribed to " + adView + " on " + Thread.currentThread().getName());
        if (adView == null) {
            Timber.e("Failed to fetch Ad -- skipping.");
        } else {
            group.addView(adView);
            // A visible container makes later showBanner calls for it return early and makes
            // VisibleAdFilter drop further ads.
            group.setVisibility(View.VISIBLE);
        }
    }

    public AdViewSubscriber(ViewGroup group) {
        super();
        this.group = group;
    }
}
