/*
 * Keeps named counters in a JSON object that is read once from the COUNTERS setting. Each
 * increment writes the whole object back to settings. If the stored JSON is malformed, the error
 * is logged and counting starts again from an empty object.
 */
package ad.loading;

import app.dispatch.JsonUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PersistentCounter {

    public final Object              lock = new Object();
    public final SdkCore sdk;

    public final JSONObject counters;

    public PersistentCounter(SdkCore coreSdk)
    {
        this.sdk = coreSdk;

        // Falls back to an empty JSON object when nothing has been saved yet.
        final String serializedCounters = coreSdk.getString(SettingKey.COUNTERS, "{}");
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject(serializedCounters);
        } catch (JSONException e) {
            coreSdk.logger.error("JsonUtils", "Failed to convert JSON string '" + serializedCounters + "' to JSONObject", e);
        }

        counters = object;
    }

    public Integer incrementCounter(String identifier)
    {
        // Holding the lock across read, write and save stops two increments of the same identifier
        // from losing an update.
        synchronized (this.lock)
        {
            if (counters.has(identifier))
            {
                final int count = JsonUtils.getInt(counters, identifier, 0, sdk);
                JsonUtils.putInt(counters, identifier, count + 1, sdk);
            }
            else
            {
                JsonUtils.putInt(counters, identifier, 1, sdk);
            }

            final String serializedCounters = counters.toString();
            sdk.settingsManager.save(SettingKey.COUNTERS, serializedCounters);

            // Returns the new value. For example, a stored 4 becomes 5 and 5 is returned, while an
            // unseen identifier returns 1.
            return JsonUtils.getInt(counters, identifier, 0, sdk);
        }
    }
}
