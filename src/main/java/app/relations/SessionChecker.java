/*
 * Decides whether a stored login exists and, if one does, loads it into the shared API client.
 * findConfig forwards to UserRepository, and validate passes the config's caption text to the
 * client together with the device id.
 */
package app.relations;

import android.content.Context;

import app.client.ApiClient;
import app.feedback2.RemoteConfigController;
import app.model.StoryConfig;
import io.realm.Realm;
import io.realm.RealmObject;

/** Checks for a stored session and hands it back to the Instagram client. */
public final class SessionChecker {
    private SessionChecker() {
    }

    /** The stored config (SessionModel), or null before the first login. */
    public static StoryConfig findConfig(Realm realm) {
        return UserRepository.findConfig(realm);
    }

    /**
     * True only if a stored config holds non-blank session data; that session is then restored
     * into the client under this device's id.
     */
    public static boolean validate(Context context) {
        StoryConfig config = findConfig(Realm.getDefaultInstance());
        // isValid is false for a config whose row was deleted or whose Realm was closed, so such a
        // config counts as no login.
        if (config == null || !RealmObject.isValid(config)) {
            return false;
        }
        String data = config.getCaption();
        // Whitespace-only text also counts as no session, so the client is never handed a blank
        // session string.
        if (data == null || data.trim().isEmpty()) {
            return false;
        }
        // The restore runs only after both checks pass, so a true result always means the client
        // received data.
        ApiClient.factory.getInstance().updateSessionFromJson(RemoteConfigController.INSTANCE.getDeviceId(context), data);
        return true;
    }
}
