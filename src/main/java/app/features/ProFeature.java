/*
 * Holds the pro subscription state in static fields fed by billing observables, and publishes
 * whether the user has pro through a behavior subject. Pro counts as held when the purchase flag
 * is set or the stored expiry timestamp lies in the future. The observer classes update those
 * fields and push the recomputed value into the subject, and isEnabled reads its latest value. The
 * exposed stream adds change filtering and logging on top of the subject.
 */
package app.features;

import android.content.Context;

import app.ads.BillingManager;
import app.feedback2.RemoteConfigController;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public final class ProFeature extends Feature {

    public static final ProFeature instance;
    public static boolean proActive;
    public static long proExpiryMillis;
    public static boolean insightsProEnabled;
    public static String price;
    public static final Observable<Boolean> proStatusStream;
    public static final BehaviorSubject<Boolean> proState;

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String str) {
        if (str != null) {
            price = str;
        } else {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            throw null;
        }
    }

    public final void setProExpiryMillis(long millis) {
        proExpiryMillis = millis;
    }

    public final void setProActive(boolean active) {
        proActive = active;
    }

    @Override
    public boolean isEnabled(Context context) {
        // The subject is created with a default, so a value exists after class initialization; the
        // null check maps a missing value to false.
        Boolean g = proState.getValue();
        return g != null ? g.booleanValue() : false;
    }

    public final Observable<Boolean> getProStatusStream() {
        return proStatusStream;
    }

    public static final BehaviorSubject<Boolean> getProState(ProFeature proFeature) {
        return proState;
    }

    public final boolean getProActive() {
        return proActive;
    }

    public final long getRemainingProTime() {
        // Negative once the expiry has passed; with the initial expiry of 0 it equals minus the
        // current time.
        return proExpiryMillis - System.currentTimeMillis();
    }

    public final boolean getInsightsProEnabled() {
        return insightsProEnabled;
    }

    static {
        ProFeature proFeature = instance = new ProFeature();
        insightsProEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_insights_pro");
        price = "";
        // At this point proActive is false and proExpiryMillis is 0, so the initial state is false
        // until billing reports otherwise.
        Boolean hasPro = Boolean.valueOf(ProFeature.proActive || proFeature.getRemainingProTime() > 0);
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(hasPro);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDe\u2026ainingRewardedTime() > 0)");
        proState = subject;
        Observable<Boolean> stream = proState.distinctUntilChanged().doOnNext(ProStateObserver.LOG);
        Intrinsics.checkExpressionValueIsNotNull(stream, "proState\n            .di\u2026\"User has pro? $isPro\") }");
        proStatusStream = stream;

        // Subscribed only after the subject exists, because these observers push into proState and
        // read price and expiry fields set above.
        BillingManager.getSkuDetailsObservable().subscribe(ProPriceObserver.instance);
        BillingManager.getProStateObservable().subscribe(ProStateObserver.UPDATE);
        BillingManager.getRemainingTimeObservable().subscribe(ProTimeObserver.instance);
    }

    /* The names MainActivity uses (premium.PremiumStatus). */
    public static boolean isPremium() {
        return instance.isEnabled(null);
    }

    public static boolean canUpgrade() {
        return insightsProEnabled && !isPremium();
    }
}
