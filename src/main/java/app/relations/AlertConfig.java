/*
 * Reads a JSON array of alerts from remote configuration once, when the class is first loaded, and
 * looks up the message for a given version. If the configuration does not parse, the array stays
 * empty and every lookup returns null.
 */
package app.relations;

import app.feedback2.RemoteConfigController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AlertConfig implements AlertSource {
    public static final AlertConfig INSTANCE = new AlertConfig();
    public static final JSONArray alerts;

    static {
        JSONArray array;
        try {
            String configuration = RemoteConfigController.INSTANCE.getString("current_alerts");
            Object[] args = {configuration};
            timber.log.Timber.d("Alerting configuration: %s", args);
            array = new JSONArray(configuration);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        alerts = array;
    }

    public String getAlertMessage(int version) {
        int length = alerts.length();
        for (int index = 0; index < length; index++) {
            JSONObject alert = alerts.optJSONObject(index);
            if (alert != null) {
                // An entry without a version becomes -1, so it is skipped unless -1 is passed in.
                // Entries that are not JSON objects are skipped, and the first match in array
                // order wins.
                int alertVersion = alert.optInt("version", -1);
                // Version 0 applies to every version.
                if (alertVersion == 0 || alertVersion == version) {
                    return alert.optString("message", null);
                }
            }
        }
        return null;
    }
}
