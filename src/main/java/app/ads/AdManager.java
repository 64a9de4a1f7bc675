/*
 * Configures the mediation ad libraries with GDPR-dependent consent, builds banner and rewarded ad
 * sources, and shows ads from them through Rx chains. initialize() has to run first: it fixes
 * gdprApplies, sets consent for each network, and subscribes AdInitSubscriber to the pro-status
 * stream, which fills the three static provider fields when the user is not pro. showBanner and
 * showRewarded then fetch from those providers on the main thread, filter the result, log errors,
 * fall back to fresh objects, and hand the outcome to a subscriber that attaches or shows it. The
 * extras bundles built in the static block are shared by every ad request.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.MobileAds;
import com.vungle.mediation.VungleConsent;
import com.vungle.warren.Vungle;

import java.util.UUID;

import app.feedback2.RemoteConfigController;
import app.features.Feature;
import app.features.GdprWhitelistFeature;
import app.features.ProFeature;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A singleton class for managing our Ads providers.
 */
public final class AdManager implements AdsComponent {
    /**
     * Whether the device's country is on the GDPR list; null until initialize() fills it from
     * GdprWhitelistFeature. BannerLoadFunction and RewardedLoadFunction add npaExtras only when
     * it is true.
     */
    public static Boolean gdprApplies;

    /**
     * Shared instance; AdInitSubscriber calls it to create the providers.
     */
    public static final AdManager instance = new AdManager();
    /**
     * Sent to the AdMob adapter only when gdprApplies is true. muteExtras and placementExtras go
     * into every banner and rewarded request, and the same Bundle objects are reused each time.
     */
    public static final Bundle npaExtras;
    public static final Bundle muteExtras;
    public static final Bundle placementExtras;

    // Created in initialize() unless the user is pro.
    public static AdSource<AdView> adaptiveBannerProvider;
    public static AdSource<AdView> mediumRectangleProvider;
    public static AdSource<RewardedAd> rewardedProvider;

    /**
     * Size AdSize.MEDIUM_RECTANGLE goes to mediumRectangleProvider and every other size to
     * adaptiveBannerProvider. Nothing happens before the providers exist, for pro users, or when
     * the container is already visible, because AdViewSubscriber sets it visible once filled.
     */
    public final void showBanner(ViewGroup adContainer, AdSize adSize) {
        AdSource<AdView> provider;
        if (Intrinsics.areEqual(adSize, AdSize.MEDIUM_RECTANGLE)) {
            provider = mediumRectangleProvider;
        } else {
            provider = adaptiveBannerProvider;
        }
        if (provider == null) {
            return;
        }

        // Pro status is checked here at call time and again by VisibleAdFilter when the ad
        // arrives, because status or visibility can change while the load is pending.
        if (Feature.isEnabled$default(ProFeature.instance, null, 1, null)
                || adContainer.getVisibility() == View.VISIBLE) {
            provider = null;
        }
        if (provider == null) {
            return;
        }

        // Rx ad observable
        Single<AdView> single = provider.fetch(new AdViewSupplier(adContainer),
                AndroidSchedulers.mainThread());
        if (single == null) {
            return;
        }
        // The Single becomes a Maybe here. An ad that arrives after the container turned visible,
        // or after the user went pro, is dropped instead of added.
        Maybe<AdView> maybe = single.filter(new VisibleAdFilter(adContainer));
        if (maybe == null) {
            return;
        }
        maybe = maybe.doOnError(BannerErrorLogger.INSTANCE);
        if (maybe == null) {
            return;
        }
        // A fetch error has already been logged by doOnError and is replaced here by a blank
        // AdView in the container's context, so the subscriber gets a view instead of an error.
        maybe = maybe.onErrorReturn(new AdViewFactory(adContainer));
        if (maybe == null) {
            return;
        }
        // Keeps only views that carry a listener. BannerLoadFunction sets one on each view it
        // loads; the fallback from AdViewFactory gets none in this code.
        maybe = maybe.filter(AdListenerPredicate.INSTANCE);
        if (maybe == null) {
            return;
        }
        maybe.subscribe(new AdViewSubscriber(adContainer));
    }

    /**
     * Shows a rewarded ad through callback. Nothing happens before the provider exists or for pro
     * users. Fetch errors are logged and replaced by a fallback ad, and only an ad that reports
     * itself loaded reaches RewardedAdShower.
     */
    public final void showRewarded(Activity activity, RewardedAdCallback callback) {
        AdSource<RewardedAd> provider = rewardedProvider;
        if (provider == null) {
            return;
        }

        if (Feature.isEnabled$default(ProFeature.instance, null, 1, null)) {
            provider = null;
        }
        if (provider == null) {
            return;
        }

        // Rx rewarded ad observable
        Single<RewardedAd> single = provider.fetch(new RewardedAdSupplier(activity),
                AndroidSchedulers.mainThread());
        if (single == null) {
            return;
        }
        single = single.doOnError(RewardedErrorLogger.INSTANCE);
        if (single == null) {
            return;
        }
        single = single.onErrorReturn(new RewardedAdFactory(activity));
        if (single == null) {
            return;
        }
        Maybe<RewardedAd> maybe = single.filter(RewardedLoadedPredicate.INSTANCE);
        if (maybe == null) {
            return;
        }
        maybe.subscribe(new RewardedAdShower(activity, callback));
    }

    /**
     * Call before showBanner or showRewarded. gdprApplies is set only on the first call, but every
     * call repeats the SDK setup and adds another pro-status subscription.
     */
    public final void initialize(Context context) {
        // Initialize the GDPR flag if uninitialized
        if (gdprApplies == null) {
            gdprApplies = GdprWhitelistFeature.instance.isEnabled(context);
        }

        // Screen width in dp.
        float density = context.getResources().getDisplayMetrics().density;
        // Width in dp, truncated toward zero: e.g. 1080 px at density 2.625 gives 411.43, stored
        // as 411, and passed on for the adaptive banner size.
        int bannerWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / density);

        MobileAds.initialize(context, NoOpConsentListener.INSTANCE);
        // Consent is reported as given unless gdprApplies is exactly true; areEqual treats null as
        // not true.
        AppLovinPrivacySettings.setHasUserConsent(!Intrinsics.areEqual(gdprApplies, true), context);

        // Initialize AppLovin with consent modification.
        AppLovinSdk.initializeSdk(context);

        // AdColony consent
        AdColonyAppOptions appOptions =
                AdColonyMediationAdapter.getAppOptions();

        // With gdprApplies true, AdColony gets the string "0" and GDPR required; otherwise it gets
        // "1" and not required.
        String consentString = Intrinsics.areEqual(gdprApplies, true) ? "0" : "1";
        appOptions.setGDPRConsentString(consentString);
        boolean gdprRequired = Intrinsics.areEqual(gdprApplies, true);
        appOptions.setGDPRRequired(gdprRequired);
        AdColony.setAppOptions(appOptions);

        // Vungle consent
        if (!Intrinsics.areEqual(gdprApplies, false)) {
            VungleConsent.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
        }

        // Read once per initialize call and passed to AdInitSubscriber.
        boolean enableAdaptiveBanner = RemoteConfigController.INSTANCE.getBoolean("cfg_enable_adaptive_banner");
        // Create the ad providers once the pro status is known.
        ProFeature.instance.getProStatusStream().subscribe(new AdInitSubscriber(
                context,
                enableAdaptiveBanner,
                bannerWidth));
    }

    /**
     * Creates a separate source on each call, so each size keeps its own stream. Its loader builds
     * AdViews of adSize.
     */
    public final AdSource<AdView> createBannerProvider(Context context, AdSize adSize) {
        AdSource<AdView> source = new AdSource<>(null, 1);
        source.loader = new BannerLoadFunction(adSize, context);
        // The loader is assigned before this first Unit is pushed into loadRequests.
        source.loadRequests.onNext(Unit.INSTANCE);
        return source;
    }

    /**
     * Same steps as createBannerProvider, with RewardedLoadFunction as the loader.
     */
    public final AdSource<RewardedAd> createRewardedProvider(Context context) {
        AdSource<RewardedAd> source = new AdSource<>(null, 1);
        source.loader = new RewardedLoadFunction(context);
        source.loadRequests.onNext(Unit.INSTANCE);
        return source;
    }

    static {
        // npa=1 for non-personalized ads.
        npaExtras = new Bundle();
        npaExtras.putString("npa", "1");

        // Mute AppLovin ads.
        muteExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();

        // Placement IDs listed for the Vungle adapter under allPlacements.
        String PLACEMENT_BANNER = "BANNER_PLACEMENT_ID";
        String PLACEMENT_DEFAULT = "DEFAULT_PLACEMENT_ID";

        // All Vungle placements.
        String[] allPlacements = {PLACEMENT_DEFAULT, PLACEMENT_BANNER};

        placementExtras = new Bundle();
        placementExtras.putStringArray("allPlacements", allPlacements);

        // Start muted.
        placementExtras.putBoolean("startMuted", true);

        // Generate a unique request key if none is set.
        if (TextUtils.isEmpty(placementExtras.getString("uniqueVungleRequestKey", null))) {
            // The bundle is static, so this random UUID is created once and shared by every
            // request in the process.
            placementExtras.putString("uniqueVungleRequestKey", UUID.randomUUID().toString());
        }
    }

    /** MainActivity's name for showBanner. */
    public final void loadBanner(ViewGroup adContainer, AdSize adSize) {
        showBanner(adContainer, adSize);
    }
}
