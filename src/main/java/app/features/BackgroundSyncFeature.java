/*
 * Gates background sync on a remote-config flag read once when the class loads, then on the first
 * stored story config: the feature is on only when the flag is set and that config is still valid,
 * has a non-blank caption and is pinned.
 */
package app.features;

import android.content.Context;

import app.model.StoryConfig;

import app.feedback2.RemoteConfigController;

import io.realm.RealmObject;
import io.realm.Realm;

import kotlin.text.StringsKt;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;


public final class BackgroundSyncFeature extends Feature {
    public static final boolean backgroundSyncEnabled;
    public static final BackgroundSyncFeature instance;

    public final boolean getBackgroundSyncEnabled() {
        return backgroundSyncEnabled;
    }

    @Override
    public boolean isEnabled(final Context context) {
        if (!backgroundSyncEnabled) {
            Timber.i("Background sync disabled through remote config -- returning false.");
            return false;
        }
        final Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(defaultInstance, "Realm.getDefaultInstance()");
        // Only the first StoryConfig row is examined; with none stored the result is false.
        StoryConfig storyConfig = defaultInstance.where(StoryConfig.class).findFirst();
        if (storyConfig != null) {
            Intrinsics.checkExpressionValueIsNotNull(storyConfig, "it");
            // Only a valid config with a non-blank caption is used.
            boolean discard = true;
            if (RealmObject.isValid(storyConfig)) {
                final String caption = storyConfig.getCaption();
                if (caption != null && !StringsKt.isBlank((CharSequence) caption)) {
                    discard = false;
                }
            }
            if (discard) {
                storyConfig = null;
            }
        }
        // A config discarded above counts the same as none, so for example a pinned config whose
        // caption is only spaces yields false.
        return storyConfig != null && storyConfig.isPinned();
    }

    static {
        instance = new BackgroundSyncFeature();
        // The flag is read once during class initialization, so a later remote-config refresh does
        // not change it for the rest of the process.
        backgroundSyncEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_enable_background_sync");
    }
}
