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

// Core ad loading function.
public final class BannerLoadFunction extends Lambda implements Function1<Object, Object> {
    public final x.g.b.b.a.f_2 adSize;
    public final Context context;

    @Override
    public Object invoke(Object value) {
        // AdSource<AdView>
        AdSource receiver = (AdSource) value;
        Timber.e("Attempting to load " + adSize + " Ad");
        x.g.b.b.a.g_2 ad = new x.g.b.b.a.g_2(context);
        int adUnit;
        // f_2.k takes the large unit id and every other size takes the default one. This must
        // match the size split in showBanner.
        if (Intrinsics.areEqual(adSize, x.g.b.b.a.f_2.k)) {
            adUnit = R.string.ad_unit_id_large;
        } else {
            adUnit = R.string.ad_unit_id;
        }
        Context context2 = context;
        ad.setAdUnitId(context2.getString(adUnit));
        ad.setAdSize(adSize);

        // Build a new request for fresh ads.
        x.g.b.b.a.e_2.a builder = new x.g.b.b.a.e_2.a();
        // Only true adds npaExtras; null and false both build the request without it.
        if (Intrinsics.areEqual(AdManager.userConsent, true)) {
            // Mark request as non-personalized.
            Timber.i("Building non-personalized ad.");
            builder.a(AdMobAdapter.class, AdManager.npaExtras);
        }

        // These extras are shared static bundles, so every request carries the same Vungle request
        // key.
        builder.a(ApplovinAdapter.class, AdManager.muteExtras);
        builder.a(VungleAdapter.class, AdManager.placementExtras);
        // Dispatch event to Observer on load.
        ad.setAdListener(new BannerAdListener(this, receiver, ad));
        // Request an ad.
        ad.a(builder.a());

        return Unit.INSTANCE;
    }

    public BannerLoadFunction(x.g.b.b.a.f_2 adSize, Context context) {
        super(1);
        this.adSize = adSize;
        this.context = context;
    }
}
