/*
 * Loads one banner for an AdSource. AdManager.createBannerProvider installs this as the source's
 * loader. Each call builds a fresh AdView with the ad unit and size, adds network extras from
 * AdManager, and starts the request. The result arrives later through BannerAdListener, which
 * emits the loaded view into the same source; the return value is only Unit.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
public final class BannerLoadFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final AdSize adSize;
    public final Context context;

    @Override
    public Object invoke(Object value) {
        // AdSource<AdView>
        AdSource receiver = (AdSource) value;
        Timber.e("Attempting to load " + adSize + " Ad");
        AdView ad = new AdView(context);
        int adUnit;
        // MEDIUM_RECTANGLE uses the large ad unit string; every other size, such as adaptive or
        // SMART_BANNER, uses the default unit.
        if (Intrinsics.areEqual(adSize, AdSize.MEDIUM_RECTANGLE)) {
            adUnit = R.string.ad_unit_id_large;
        } else {
            adUnit = R.string.ad_unit_id;
        }
        Context context2 = context;
        ad.setAdUnitId(context2.getString(adUnit));
        ad.setAdSize(adSize);

        // Build a new request for fresh ads.
        AdRequest.Builder builder = new AdRequest.Builder();
        // areEqual on the Boolean means null, before initialize sets it, counts as false, so the
        // request stays personalized.
        if (Intrinsics.areEqual(AdManager.gdprApplies, true)) {
            // Mark request as non-personalized.
            Timber.i("Building non-personalized ad.");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, AdManager.npaExtras);
        }

        // Mute and placement extras are added to every request, whatever gdprApplies holds.
        builder.addNetworkExtrasBundle(ApplovinAdapter.class, AdManager.muteExtras);
        builder.addNetworkExtrasBundle(VungleAdapter.class, AdManager.placementExtras);
        // Dispatch event to Observer on load.
        ad.setAdListener(new BannerAdListener(this, receiver, ad));
        // Request an ad.
        ad.loadAd(builder.build());

        return Unit.INSTANCE;
    }

    public BannerLoadFunction(AdSize adSize, Context context) {
        super(1);
        this.adSize = adSize;
        this.context = context;
    }
}
