/*
 * Reports the tag performance view as enabled exactly when the remote-config flag read at class
 * initialization is true, logging when it is off.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;
import timber.log.Timber;

public final class TagPerformanceViewFeature extends Feature {

    public static final TagPerformanceViewFeature instance;
    public static final boolean tagPerformanceViewEnabled;

    @Override
    public boolean isEnabled(Context context) {
        if (!tagPerformanceViewEnabled) {
            Timber.i("Tag performance view disabled through remote config -- returning false.");
            return false;
        }
        return true;
    }

    static {
        instance = new TagPerformanceViewFeature();
        // Read once at class load; later remote-config fetches leave it unchanged.
        tagPerformanceViewEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_tag_performance_view");
    }
}
