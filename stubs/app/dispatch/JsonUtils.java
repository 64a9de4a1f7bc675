// Stand-in for the AppLovin SDK's internal JSON helpers (used by ad/loading/PersistentCounter): an
// int is read or written, and a JSON error is logged through the SDK's logger.
package app.dispatch;

import ad.loading.SdkCore;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static int getInt(JSONObject json, String key, int defaultValue, SdkCore sdk) {
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            sdk.logger.error("JsonUtils", "Failed to retrieve int property for key = " + key, e);
            return defaultValue;
        }
    }

    public static void putInt(JSONObject json, String key, int value, SdkCore sdk) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            sdk.logger.error("JsonUtils", "Failed to put int property for key = " + key, e);
        }
    }
}
