/*
 * Sends events, user properties and the user ID to Firebase Analytics, fetching the instance for
 * the given context on each call. The GDPR whitelist check is read once when the class loads, and
 * while it is enabled, setUserId and attachAccount leave the user ID unset. The two-argument
 * logEvent, track and attachAccount forward to the fuller methods, and tracker() wraps the same
 * instance to switch collection on or off.
 */
package app.ads;

import timber.log.Timber;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.features.Feature;
import app.features.GdprWhitelistFeature;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    public static final FirebaseAnalyticsTracker INSTANCE;
    public static final boolean personalizationDisabled;

    public void logEvent(Context context, String event, Bundle bundle) {
        this.getAnalytics(context).logEvent(event, bundle);
    }

    public void setUserProperty(Context context, String key, String value) {
        this.getAnalytics(context).setUserProperty(key, value);
    }

    public void setUserId(Context context, String id) {
        if (personalizationDisabled) {
            Timber.v("Skipping userID personalization.");
        } else {
            this.getAnalytics(context).setUserId(id);
        }
    }

    public final FirebaseAnalytics getAnalytics(Context context) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        return analytics;
    }

    static {
        INSTANCE = new FirebaseAnalyticsTracker();
        // Fixed for the life of the process; a later change in the whitelist feature is not seen
        // here.
        personalizationDisabled = Feature.isEnabled$default(GdprWhitelistFeature.instance, null, 1, null);
    }

    /* The names the main screen calls (BaseActivity.tracker, the presenter's analytics). */
    public void logEvent(Context context, String event) {
        // Sends the event without parameters.
        logEvent(context, event, null);
    }

    public void track(Context context, String event) {
        logEvent(context, event, null);
    }

    public void attachAccount(Context context, String id) {
        setUserId(context, id);
    }

    public final Tracker tracker(Context context) {
        return new Tracker(getAnalytics(context));
    }

    /** Switches the collection of analytics on or off. */
    public static final class Tracker {
        /**
         * The instance whose collection flag setEnabled changes.
         */
        private final FirebaseAnalytics analytics;

        Tracker(FirebaseAnalytics analytics) {
            this.analytics = analytics;
        }

        public void setEnabled(boolean enabled) {
            analytics.setAnalyticsCollectionEnabled(enabled);
        }
    }
}
