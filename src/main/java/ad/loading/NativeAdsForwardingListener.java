/*
 * Adapter that hands a native ad load result, success or failure, unchanged to a listener that may
 * be null.
 */
package ad.loading;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

/**
 * Internal load listener that forwards load results to the wrapped listener, if any.
 */
public class NativeAdsForwardingListener
        implements AppLovinNativeAdLoadListener
{
    public final AppLovinNativeAdLoadListener listener;

    public NativeAdsForwardingListener(final NativeAdServiceImpl service, final AppLovinNativeAdLoadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onNativeAdsLoaded(final List<AppLovinNativeAd> ads2)
    {
        // A null listener is allowed. The result is then dropped silently with no error.
        if (listener != null)
        {
            // The same list object is passed on, not a copy.
            listener.onNativeAdsLoaded(ads2);
        }
    }

    @Override
    public void onNativeAdsFailedToLoad(final int code)
    {
        if (listener != null)
        {
            // The error code is passed through unchanged.
            listener.onNativeAdsFailedToLoad(code);
        }
    }
}
