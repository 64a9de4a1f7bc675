/*
 * Gates in-app relationship management on a flag that combines a remote-config value with the pro
 * state, both taken once at class initialization, and then on the first stored story config, which
 * must be valid, carry a non-blank caption copy and be muted. The Realm instance it opens is
 * closed before the result is returned.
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


public final class RelationshipManagementFeature extends Feature {

    public static final RelationshipManagementFeature instance;
    public static final boolean relationshipManagementEnabled;

    public final boolean getRelationshipManagementEnabled() {
        return relationshipManagementEnabled;
    }

    @Override
    public boolean isEnabled(Context context) {
        if (!relationshipManagementEnabled) {
            Timber.i("In-app relationship management disabled through remote config -- returning false.");
            return false;
        }
        final Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(defaultInstance, "Realm.getDefaultInstance()");
        if (defaultInstance == null) {
            Intrinsics.checkParameterIsNotNull(defaultInstance, "realm");
            throw null;
        }
        // Only the first StoryConfig is checked; none stored means false.
        StoryConfig storyConfig = defaultInstance.where(StoryConfig.class).findFirst();
        if (storyConfig != null) {
            Intrinsics.checkExpressionValueIsNotNull(storyConfig, "it");
            // Only a valid config with a non-blank caption copy is used.
            boolean discard = true;
            if (RealmObject.isValid(storyConfig)) {
                final String captionCopy = storyConfig.getCaptionCopy();
                if (captionCopy != null && !StringsKt.isBlank((CharSequence) captionCopy)) {
                    discard = false;
                }
            }
            if (discard) {
                storyConfig = null;
            }
        }
        final boolean result = storyConfig != null && storyConfig.isMuted();
        // Closed only after isMuted has been read, since a managed Realm object cannot be read
        // once its Realm is closed.
        defaultInstance.close();
        return result;
    }

    static {
        instance = new RelationshipManagementFeature();
        // ProFeature.isEnabled here sees the pro state at load time, so a purchase made later does
        // not turn this flag on within the same process.
        relationshipManagementEnabled = ((RemoteConfigController) Feature.companion.getConfig()).getBoolean("cfg_in_app_relationship_management") && ProFeature.instance.isEnabled(null);
    }
}
