// Stand-in for the AppLovin SDK's internal setting keys (read by ad/loading/PersistentCounter).
package ad.loading;

public final class SettingKey {
    public static final SettingKey COUNTERS = new SettingKey("com.applovin.sdk.stats.counters");

    public final String name;

    public SettingKey(String name) {
        this.name = name;
    }
}
