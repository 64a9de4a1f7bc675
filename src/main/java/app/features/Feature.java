/*
 * Base type for on/off feature checks: each subclass answers isEnabled, usually from values it
 * reads through the shared remote-config controller that the companion exposes.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfig;
import app.feedback2.RemoteConfigController;

public abstract class Feature {
    public static final RemoteConfig config;
    public static final Companion companion;

    /**
     * Default-argument bridge: when bit 1 of mask is set the context is replaced by null, so a
     * mask of 1 calls isEnabled(null); a non-null last argument throws instead.
     */
    public static boolean isEnabled$default(Feature feature, Context context, int mask, Object unused) {
        if (unused != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isEnabled");
        }
        return feature.isEnabled((mask & 1) != 0 ? null : context);
    }

    public abstract boolean isEnabled(Context context);

    static {
        companion = new Companion(null);
        config = RemoteConfigController.instance;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super();
        }

        public final RemoteConfig getConfig() {
            return Feature.config;
        }
    }
}
