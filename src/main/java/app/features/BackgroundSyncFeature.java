package app.features;

import android.content.Context;

import app.model.StoryConfig;

import app.feedback2.RemoteConfigController;

import app.model.proxy.h0_2;
import app.model.proxy.y_2;

import e0.r.l_2;

import io.realm.RealmQuery;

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
        final y_2 defaultInstance = y_2.z();
        e0.m.c.j.a(defaultInstance, "Realm.getDefaultInstance()");
        defaultInstance.a();
        // Only the first stored StoryConfig is considered.
        StoryConfig storyConfig = (StoryConfig) new RealmQuery<>(defaultInstance, StoryConfig.class).e();
        if (storyConfig != null) {
            e0.m.c.j.a(storyConfig, "it");
            // Only a valid config with a non-blank caption is used.
            boolean discard = true;
            if (h0_2.b(storyConfig)) {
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
