/*
 * Loads one rewarded ad for an AdSource. AdManager.createRewardedProvider installs this as the
 * loader, with the application context. Each call makes a new RewardedAd, builds a request with
 * the same network extras as BannerLoadFunction, and starts loading. RewardedAdCallback emits the
 * ad into the source once it has loaded; a failed load emits nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import timber.log.Timber;

import android.content.Context;

import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.vungle.mediation.VungleAdapter;

import io.karn.insights.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardedLoadFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Context context;

    @Override
    public Object invoke(Object value) {
        // AdSource<RewardedAd>
        AdSource receiver = (AdSource) value;
        Timber.e("Attempting to load Rewarded Ad");
        RewardedAd rewardedAd = new RewardedAd(context, context.getString(R.string.ad_unit_id_rewarded));
        AdRequest.Builder builder = new AdRequest.Builder();

        // Null gdprApplies, before initialize sets it, counts as false, so the request stays
        // personalized.
        if (Intrinsics.areEqual(AdManager.gdprApplies, true)) {
            // Mark request as non-personalized.
            Timber.i("Building non-personalized ad.");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, AdManager.npaExtras);
        }

        builder.addNetworkExtrasBundle(ApplovinAdapter.class, AdManager.muteExtras);
        builder.addNetworkExtrasBundle(VungleAdapter.class, AdManager.placementExtras);

        AdRequest request = builder.build();
        // The callback holds this same RewardedAd, so the object emitted is the one that loaded.
        RewardedAdCallback callback = new RewardedAdCallback(receiver, rewardedAd);

        // Load the rewarded ad with a callback that emits it.
        rewardedAd.loadAd(request, callback);

        return Unit.INSTANCE;
    }

    public RewardedLoadFunction(Context context) {
        super(1);
        this.context = context;
    }
}
