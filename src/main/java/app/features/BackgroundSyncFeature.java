package app.features;

import android.content.Context;

import app.model.StoryConfig;

import app.feedback2.RemoteConfigController;

import io.realm.RealmObject;
import io.realm.Realm;

import e0.r.l_2;


public final class BackgroundSyncFeature extends Feature {
    public static final boolean backgroundSyncEnabled;
    public static final BackgroundSyncFeature instance;

    public final boolean getBackgroundSyncEnabled() {
        return backgroundSyncEnabled;
    }

    @Override
    public boolean isEnabled(final Context context) {
        if (!backgroundSyncEnabled) {
            m0.a.a.d.c("Background sync disabled through remote config -- returning false.", new Object[0]);
            return false;
        }
        // A Realm instance is opened on every call.
        final Realm defaultInstance = Realm.getDefaultInstance();
        e0.m.c.j.a(defaultInstance, "Realm.getDefaultInstance()");
        // Only the first stored StoryConfig is considered.
        StoryConfig storyConfig = defaultInstance.where(StoryConfig.class).findFirst();
        if (storyConfig != null) {
            e0.m.c.j.a(storyConfig, "it");
            // Only a valid config with a non-blank caption is used.
            boolean discard = true;
            if (RealmObject.isValid(storyConfig)) {
                final String caption = storyConfig.getCaption();
                if (caption != null && !l_2.b((CharSequence) caption)) {
                    discard = false;
                }
            }
            if (discard) {
                storyConfig = null;
            }
        }
        // No usable config means false. Otherwise the config's pinned flag decides.
        return storyConfig != null && storyConfig.isPinned();
    }

    static {
        instance = new BackgroundSyncFeature();
        // Read once at class load. Later config fetches take effect only after restart.
        backgroundSyncEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_enable_background_sync");
    }
}
