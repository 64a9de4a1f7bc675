package app.ads;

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

public final class RewardedLoadFunction extends Lambda implements Function1<Object, Object> {
    public final Context context;

    @Override
    public Object invoke(Object value) {
        // AdSource<RewardedAd>
        AdSource receiver = (AdSource) value;
        Timber.e("Attempting to load Rewarded Ad");
        // A new instance per call. The callback emits this same instance once it has loaded.
        x.g.b.b.a.h0.c rewardedAd = new x.g.b.b.a.h0.c(context, context.getString(R.string.ad_unit_id_rewarded));
        x.g.b.b.a.e_2.a builder = new x.g.b.b.a.e_2.a();

        // Same rule as in BannerLoadFunction: only true adds npaExtras. The shared static extras
        // follow.
        if (Intrinsics.areEqual(AdManager.userConsent, true)) {
            // Mark request as non-personalized.
            Timber.i("Building non-personalized ad.");
            builder.a(AdMobAdapter.class, AdManager.npaExtras);
        }

        builder.a(ApplovinAdapter.class, AdManager.muteExtras);
        builder.a(VungleAdapter.class, AdManager.placementExtras);

        x.g.b.b.a.e_2 request = builder.a();
        RewardedAdCallback callback = new RewardedAdCallback(receiver, rewardedAd);

        // Load the rewarded ad with a callback that emits it.
        rewardedAd.a.zza(request.a, callback);

        return Unit.INSTANCE;
    }

    public RewardedLoadFunction(Context context) {
        super(1);
        this.context = context;
    }
}
