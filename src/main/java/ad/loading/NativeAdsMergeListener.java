/*
 * Runs a two-step native ad load. When the outer load succeeds, the service's a method is called
 * with firstAds. Only when that call also succeeds does the wrapped listener get a new list
 * holding firstAds followed by secondAds. The joined list is built from the constructor's lists,
 * not from the lists passed to either callback.
 */
package ad.loading;

import com.applovin.impl.sdk.NativeAdServiceImpl;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Internal load listener that passes the first list of ads to the service and, once that succeeds,
 * delivers the first and second lists joined together to the wrapped listener.
 */
public class NativeAdsMergeListener
        implements AppLovinNativeAdLoadListener
{
    public final NativeAdServiceImpl          service;
    public final List                         firstAds;
    public final List                         secondAds;
    public final AppLovinNativeAdLoadListener listener;

    public NativeAdsMergeListener(final NativeAdServiceImpl service, final List firstAds, final AppLovinNativeAdLoadListener listener, final List secondAds)
    {
        this.service = service;
        this.firstAds = firstAds;
        this.listener = listener;
        this.secondAds = secondAds;
    }

    @Override
    public void onNativeAdsLoaded(final List<AppLovinNativeAd> ads2)
    {
        // Step two. The outcome of this call decides what the wrapped listener sees, and a failure
        // here is passed on with its own error code.
        service.a(firstAds, new AppLovinNativeAdLoadListener()
        {
            @Override
            public void onNativeAdsLoaded(final List<AppLovinNativeAd> ads)
            {
                // Without a wrapped listener the service call still runs, and only its result is
                // dropped.
                if (listener != null)
                {
                    // join the 2 lists
                    final List<AppLovinNativeAd> joinedList = new ArrayList<AppLovinNativeAd>();
                    // Order is first list, then second. For example, first [A, B] and second [C]
                    // give [A, B, C].
                    joinedList.addAll(firstAds);
                    joinedList.addAll(secondAds);

                    listener.onNativeAdsLoaded(joinedList);
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode)
            {
                if (listener != null)
                {
                    listener.onNativeAdsFailedToLoad(errorCode);
                }
            }
        });
    }

    @Override
    public void onNativeAdsFailedToLoad(final int code)
    {
        // A failure of the outer load skips the service call entirely.
        if (listener != null)
        {
            listener.onNativeAdsFailedToLoad(code);
        }
    }
}
