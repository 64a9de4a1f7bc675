// Stand-in for the AppLovin SDK's internal queued ad (held by ad/loading/BoundedAdQueue). No ad ever
// loads here, so nothing is queued; it carries only the ad it wraps.
package ad.loading.ads;

import com.applovin.sdk.AppLovinAd;

public class QueuedAd {
    public final AppLovinAd ad;

    public QueuedAd(AppLovinAd ad) {
        this.ad = ad;
    }
}
