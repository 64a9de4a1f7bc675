/*
 * Reports hashtag recommendations as enabled exactly when the remote-config flag read at class
 * initialization is true, logging when it is off.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;
import timber.log.Timber;

public final class HashtagRecommendationsFeature extends Feature {

    public static final HashtagRecommendationsFeature instance;
    public static final boolean hashtagRecommendationsEnabled;

    @Override
    public boolean isEnabled(Context context) {
        if (!hashtagRecommendationsEnabled) {
            Timber.i("Hashtag recommendations disabled through remote config -- returning false.");
            return false;
        }
        return true;
    }

    static {
        // Read once when the class loads; the value stays fixed for the rest of the process.
        hashtagRecommendationsEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_hashtag_recommendations");
        instance = new HashtagRecommendationsFeature();
    }
}
