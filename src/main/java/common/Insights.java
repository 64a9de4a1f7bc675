package common;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.ads.CrashLogger;
import app.ads.FirebaseAnalyticsTracker;
import ads.ReceiverHolder;
import app.ads.UncaughtExceptionLogger;
import app.ads.AppVisibility;
import app.ads.UserAttribution;
import app.data.store.ext.StoryRepositoryExt;
import client.DefaultPolicy;
import client.RequestListener;
import app.feedback2.ConfigFetchListener;
import app.feedback2.InitState;
import app.feedback2.DatabaseMigration;
import app.feedback2.RemoteConfigController;
import app.features.Feature;
import app.features.GdprWhitelistFeature;
import app.model.StoryConfig;
import relations.StoryRepository;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e0.i;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import v.p.ProcessLifecycleOwner;
import v.p.m;
import v.p.u_2;

import x.g.b.b.e.n.w.b;
import x.g.d.c;
import x.g.d.v.FirebaseRemoteConfigSettings;
import x.g.d.v.e_2;
import x.g.d.v.f_2;
import x.g.d.v.g_2;
import x.g.d.v.m.k;

public class Insights extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting and the uncaught-exception handler are set up before every later
        // start-up step, so failures in those steps can be recorded.
        c.a(this);
        CrashLogger.INSTANCE.initialize(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The current default handler is read before it is replaced, so UncaughtExceptionLogger
        // receives the handler that was in place before it.
        Thread.UncaughtExceptionHandler systemExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger(systemExceptionHandler));
        m0.a.a.d.c("Started insights!", new Object[0]);

        // Initialize RemoteConfigController
        RemoteConfigController remoteConfigController = RemoteConfigController.INSTANCE;
        m0.a.a.d.a("Initializing RemoteConfigController", new Object[0]);
        remoteConfigController.init(this);

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Set cache lifetime to 6 hours.
        configBuilder.c = 21_600L;

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(configBuilder, null);

        g_2 settingsConfig = g_2.a();
        b.a(settingsConfig.c_3, new f_2(settingsConfig, remoteConfigSettings));

        // Load the remote config defaults from the XML resource
        g_2 defaultsConfig = g_2.a();
        int defaultsResource = c0.b.b.c.b.default_config;
        Context context = defaultsConfig.a;
        // A later entry with the same key overwrites an earlier one. An entry that lacks a key or
        // a value is skipped with a warning.
        Map<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(defaultsResource);
                // These event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG,
                // 3 END_TAG and 4 TEXT.
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        // The open tag is remembered so the text event that follows knows whether
                        // it holds a key or a value.
                        tag = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Both are reset after every entry, so a key or value never carries
                            // over into the next entry.
                            key = null;
                            value = null;
                        }
                        // The tag is cleared on every end tag, so whitespace between elements is
                        // not read as a key or value.
                        tag = null;
                    } else if (eventType == 4 && tag != null) {
                        switch (tag) {
                            case "key":
                                // If an entry holds two key or two value elements, the last text
                                // wins.
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The labelled block lets a failed conversion skip applying the defaults while the rest of
        // start-up continues.
        setDefaults:
        {
            x.g.d.v.m.f_2 defaultConfigs;
            try {
                x.g.d.v.m.f_2.b containerBuilder = x.g.d.v.m.f_2.a();
                containerBuilder.a(defaults);
                defaultConfigs = containerBuilder.a();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                b.c((Object) null);
                break setDefaults;
            }
            defaultsConfig.f.a(defaultConfigs).a(x.g.d.v.a.a);
        }

        // Fetch the remote config, skipping the minimum interval in developer mode
        g_2 fetchConfig = g_2.a();
        k fetchHandler = fetchConfig.g;
        // This is the stored minimum interval, or k.j when none has been saved.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", k.j);
        // Developer mode forces an interval of 0, so every launch fetches instead of using the
        // cached values.
        long fetchInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false)
                ? 0L : minimumFetchInterval;
        fetchHandler.f.b()
                .b(fetchHandler.c, task -> k.a(fetchHandler, fetchInterval, task))
                .a(e_2.a)
                .a(fetchConfig.c_3, new x.g.d.v.c(fetchConfig))
                .a(ConfigFetchListener.INSTANCE);

        m0.a.a.d.c("ConfigProvider initialization complete", new Object[0]);

        // The static flag makes the Realm set-up run at most once per process.
        if (InitState.initialized) {
            m0.a.a.d.e("Already initialized -- nothing to do.", new Object[0]);
        } else {
            InitState.initialized = true;
            Realm.init(this);
            RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
            realmConfigBuilder.schemaVersion(21L);
            realmConfigBuilder.migration(DatabaseMigration.instance);
            RealmConfiguration realmConfig = realmConfigBuilder.build();
            // Rebuild the database when it cannot be opened with the current configuration
            initRealm:
            try {
                Realm staleRealm;
                try {
                    // The configuration is opened here so that migration or configuration errors
                    // surface during start-up and not at first use.
                    Realm.setDefaultConfiguration(realmConfig);
                    Realm.getDefaultInstance();
                    break initRealm;
                } catch (RealmMigrationNeededException e) {
                    m0.a.a.d.a(e, "Migration unsuccessful. Rebuilding Realm Database.", new Object[0]);
                    CrashLogger.INSTANCE.addException(e);
                    staleRealm = Realm.getDefaultInstance();
                } catch (Exception e) {
                    m0.a.a.d.a(e, "Realm initialization error -- rebuilding database.", new Object[0]);
                    CrashLogger.INSTANCE.addException(e);
                    staleRealm = Realm.getDefaultInstance();
                }
                // The stale instance is closed before Realm.deleteRealm runs on the same configuration.
                staleRealm.close();
                Realm.deleteRealm(realmConfig);
            } finally {
                Realm.getDefaultInstance();
            }
        }

        FirebaseAnalyticsTracker.INSTANCE.setUserProperty(this, "device_locale",
                Locale.getDefault().toString());
        ConfigureResourceHelper();
        ConfigureClient();

        // Only broadcasts with this exact action reach the receiver.
        v.r.a.a.a(this).a(ReceiverHolder.Companion.getReceiver(),
                new IntentFilter("io.example.insights.broadcast.ACTION"));
        f0.b.d.b();
        UserAttribution.initialize(this,
                Feature.isEnabled(GdprWhitelistFeature.instance, null, 1, null));

        // Add foreground/background listener
        ProcessLifecycleOwner.n.k.a(new m() {
            @u_2(v.p.i.a.ON_START)
            public final void onForeground() {
                m0.a.a.d.a("Application returning to foreground", new Object[0]);
                UserAttribution.requireAppVisibility(AppVisibility.Foreground);
                // The enabled flag gates isTracking. It starts as true, is set true on foreground
                // and false on background.
                Companion.setEnabled(true);
            }

            @u_2(v.p.i.a.ON_STOP)
            public final void onBackground() {
                m0.a.a.d.a("Application entering background", new Object[0]);
                UserAttribution.requireAppVisibility(AppVisibility.Background);
                Companion.setEnabled(false);

                StoryRepository.INSTANCE.addListener(SessionPersister.instance);
                m0.a.a.d.d("Requesting log flush on background", new Object[0]);
                CrashLogger.INSTANCE.flush(null);
            }
        });

        // Update to current story configuration
        StoryConfig storyConfig = StoryRepositoryExt.getStoryConfig(StoryRepository.INSTANCE, null, 1, null);
        // A null config counts as not archived, so 1 is passed.
        v.b.k.n.c(storyConfig != null && storyConfig.isArchived() ? 2 : 1);
    }

    private void ConfigureClient() {
        c0.b.c.b.i.a(this, new ClientConfigurer());
    }

    /**
     * This configures the client object by setting its request listener and the default policy.
     * super(1) declares a one-argument function.
     */
    public static final class ClientConfigurer extends e0.m.c.k implements e0.m.b.l_2 {

        @Override
        public Object a(Object $receiver) {
            c0.b.c.e.a receiver = (c0.b.c.e.a) $receiver;
            receiver.c = new RequestListener(this);
            receiver.d = DefaultPolicy.INSTANCE;
            return i.a;
        }

        public ClientConfigurer() {
            super(1);
        }
    }

    private void ConfigureResourceHelper() {
        c0.b.d.a.c.a(AppearanceConfigurer.instance);
        StoryRepositoryExt.errorHandler = RxErrorHandler.instance;
    }

    public static final class Companion {

        /**
         * This is true only while enabled and while the receiver state holds at least one pending
         * entry. An empty pending array means not tracking.
         */
        public final boolean isTracking() {
            return enabled && ReceiverHolder.Companion.getState().pending.get().length != 0;
        }

        public final void setEnabled(boolean e) {
            enabled = e;
        }

        /**
         * The marker argument is ignored; the only instance is built with null.
         */
        public Companion(e0.m.c.f_2 marker) {
        }

    }

    public static boolean enabled = true;
    public static final Insights.Companion Companion = new Insights.Companion(null);
}
