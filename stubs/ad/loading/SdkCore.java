// Stand-in for the AppLovin SDK's internal core (used by ad/loading/PersistentCounter): its settings
// are kept in memory and its logger writes to the device log. No ad SDK runs here.
package ad.loading;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SdkCore {
    public final Logger logger = new Logger();
    public final SettingsManager settingsManager = new SettingsManager();

    public String getString(SettingKey key, String defaultValue) {
        return settingsManager.get(key, defaultValue);
    }

    public static class Logger {
        public void error(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }

    public static class SettingsManager {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void save(SettingKey key, String value) {
            values.put(key.name, value);
        }

        synchronized String get(SettingKey key, String defaultValue) {
            String value = values.get(key.name);
            return value != null ? value : defaultValue;
        }
    }
}
