/*
 * Runnable that gives one loaded ad to a load listener, so delivery can be scheduled on whatever
 * thread or executor runs it.
 */
package ad.loading;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * This task notifies a load listener about a newly loaded ad.
 */
public class AdLoadedNotifier
        implements Runnable
{
    public final AppLovinAdLoadListener listener;
    public final AppLovinAd             ad;

    public AdLoadedNotifier(final AppLovinAdServiceImpl adService, final AppLovinAdLoadListener listener, final AppLovinAd ad)
    {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run()
    {
        try
        {
            listener.adReceived(ad);
        }
        catch (Throwable th)
        {
            // Any Throwable from the listener is logged and swallowed, so it never reaches the
            // code running this task.
            Realm.logError("AppLovinAdService", "Unable to notify listener about a newly loaded ad", th);
        }
    }
}
