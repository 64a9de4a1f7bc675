/*
 * Builds the three ad providers once the pro status is known. AdManager.initialize subscribes this
 * to the pro-status stream. Each emission of false fills AdManager's static banner,
 * medium-rectangle and rewarded providers, replacing any earlier ones; an emission of true leaves
 * them as they were.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;

import android.content.Context;

import io.reactivex.functions.Consumer;

public final class AdInitSubscriber implements Consumer<Boolean> {
    public final Context context;
    /**
     * Read from remote config in AdManager.initialize; it picks the adaptive size over
     * SMART_BANNER.
     */
    public final boolean enableAdaptiveBanner;
    /**
     * Screen width in dp, truncated to an int, computed by AdManager.initialize.
     */
    public final int bannerWidth;

    @Override
    public void accept(Boolean isPro) {
        if (!isPro) {
            Context applicationContext = context.getApplicationContext();
            AdSize adSize;
            // An adaptive size takes the dp width, e.g. 411, for the current orientation;
            // otherwise the fixed SMART_BANNER size applies.
            if (enableAdaptiveBanner) {
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, bannerWidth);
            } else {
                adSize = AdSize.SMART_BANNER;
            }
            // Acquire an ad-stream provider.
            AdManager.adaptiveBannerProvider = AdManager.instance.createBannerProvider(applicationContext, adSize);
            // Used for MEDIUM_RECTANGLE banner ads only.
            AdManager.mediumRectangleProvider = AdManager.instance.createBannerProvider(
                    context.getApplicationContext(), AdSize.MEDIUM_RECTANGLE);
            AdManager.rewardedProvider = AdManager.instance.createRewardedProvider(context.getApplicationContext());
        }
    }

    public AdInitSubscriber(Context context, boolean enableAdaptiveBanner, int bannerWidth) {
        super();
        this.context = context;
        this.enableAdaptiveBanner = enableAdaptiveBanner;
        this.bannerWidth = bannerWidth;
    }
}
