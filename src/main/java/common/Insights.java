/*
 * Starts the app process: onCreate sets up Firebase crash reporting and remote config, the Realm
 * database, Notify and RxJava defaults, the API client, a local broadcast receiver and user
 * attribution, then watches the process lifecycle. Firebase is initialized first because the later
 * Firebase calls use the default app. The static enabled flag, reached through Companion, is
 * switched by the foreground and background callbacks and read by isTracking.
 */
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
import app.ads.UserAttribution.AppVisibility;
import app.ads.UserAttribution;
import io.reactivex.plugins.RxJavaPlugins;
import client.DefaultPolicy;
import client.RequestListener;
import app.feedback2.ConfigFetchListener;
import app.feedback2.InitState;
import app.feedback2.DatabaseMigration;
import app.feedback2.RemoteConfigController;
import app.features.Feature;
import app.features.GdprWhitelistFeature;
import app.model.StoryConfig;
import app.relations.UserRepository;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.karn.insights.R;
import io.karn.notify.Notify;

import kotlin.Unit;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import timber.log.Timber;

public class Insights extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the Crashlytics and FirebaseRemoteConfig getInstance calls below, which
        // need the default FirebaseApp.
        FirebaseApp.initializeApp(this);
        CrashLogger.INSTANCE.initialize(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        Thread.UncaughtExceptionHandler systemExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger(systemExceptionHandler));
        Timber.i("Started insights!");

        // Initialize RemoteConfigController
        RemoteConfigController remoteConfigController = RemoteConfigController.INSTANCE;
        Timber.d("Initializing RemoteConfigController");
        remoteConfigController.init(this);

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Set cache lifetime to 6 hours.
        configBuilder.setMinimumFetchIntervalInSeconds(21_600L);

        FirebaseRemoteConfigSettings remoteConfigSettings = configBuilder.build();

        // getInstance returns the same default FirebaseRemoteConfig each time, so these three
        // variables are one object; the settings and defaults calls are asynchronous and are not
        // awaited before the fetch.
        FirebaseRemoteConfig settingsConfig = FirebaseRemoteConfig.getInstance();
        settingsConfig.setConfigSettingsAsync(remoteConfigSettings);

        // Load the remote config defaults from the XML resource
        FirebaseRemoteConfig defaultsConfig = FirebaseRemoteConfig.getInstance();
        int defaultsResource = R.xml.default_config;
        defaultsConfig.setDefaultsAsync(defaultsResource);

        // Fetch the remote config and activate it
        FirebaseRemoteConfig fetchConfig = FirebaseRemoteConfig.getInstance();
        // Completion, success or failure, goes to the shared ConfigFetchListener; onCreate
        // continues without waiting for it.
        fetchConfig.fetchAndActivate()
                .addOnCompleteListener(ConfigFetchListener.INSTANCE);

        Timber.i("ConfigProvider initialization complete");

        // InitState.initialized is static, so the Realm setup below runs at most once per process;
        // the flag is set before the setup starts.
        if (InitState.initialized) {
            Timber.w("Already initialized -- nothing to do.");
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
                try {
                    Realm.setDefaultConfiguration(realmConfig);
                    // Opening the instance now forces the schema check and migration, so a failure
                    // is caught below rather than at a later first use; on success the labeled
                    // break skips the delete.
                    Realm.getDefaultInstance();
                    break initRealm;
                } catch (RealmMigrationNeededException e) {
                    Timber.e(e, "Migration unsuccessful. Rebuilding Realm Database.");
                    CrashLogger.INSTANCE.addException(e);
                } catch (Exception e) {
                    Timber.e(e, "Realm initialization error -- rebuilding database.");
                    CrashLogger.INSTANCE.addException(e);
                }
                // Reached only after one of the catches: the file and its stored data are deleted
                // so the reopen in finally creates a fresh database at schema 21.
                Realm.deleteRealm(realmConfig);
            } finally {
                // Runs on every path, including after the break, so the default instance is opened
                // again whether or not the file was deleted.
                Realm.getDefaultInstance();
            }
        }

        FirebaseAnalyticsTracker.INSTANCE.setUserProperty(this, "device_locale",
                Locale.getDefault().toString());
        ConfigureResourceHelper();
        ConfigureClient();

        // The receiver only gets broadcasts sent in-process through LocalBroadcastManager with
        // exactly this action.
        LocalBroadcastManager.getInstance(this).registerReceiver(ReceiverHolder.Companion.getReceiver(),
                new IntentFilter("com.example.insights.broadcast.ACTION"));
        // (An unidentified no-argument static call whose result was ignored stood here.)
        UserAttribution.INSTANCE.initialize(this,
                Feature.isEnabled$default(GdprWhitelistFeature.instance, null, 1, null));

        // Add foreground/background listener
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            // Called when the first activity of the process starts: attribution is told the app is
            // visible and Companion.isTracking can become true again.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onForeground() {
                Timber.d("Application returning to foreground");
                UserAttribution.INSTANCE.requireAppVisibility(AppVisibility.Foreground);
                Companion.setEnabled(true);
            }

            // Called when the last activity stops: tracking is disabled, the serialized API
            // session is written into the current user via SessionPersister, and crash logs are
            // flushed.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onBackground() {
                Timber.d("Application entering background");
                UserAttribution.INSTANCE.requireAppVisibility(AppVisibility.Background);
                Companion.setEnabled(false);

                UserRepository.write(SessionPersister.instance);
                Timber.v("Requesting log flush on background");
                CrashLogger.INSTANCE.flush(null);
            }
        });

        // Update to current story configuration
        StoryConfig storyConfig = UserRepository.currentUser();
        // 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so a null user or an
        // unarchived one gets the light theme.
        AppCompatDelegate.setDefaultNightMode(storyConfig != null && storyConfig.isArchived() ? 2 : 1);
    }

    private void ConfigureClient() {
        app.client.ApiClient.factory.initialize(this, new ClientConfigurer());
    }

    public static final class ClientConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        @Override
        public Object invoke(Object $receiver) {
            app.client.model.ClientConfig receiver = (app.client.model.ClientConfig) $receiver;
            // The RequestListener is built with this configurer instance itself, and the session
            // listener is the shared DefaultPolicy.
            receiver.responseListener = new RequestListener(this);
            receiver.sessionListener = DefaultPolicy.INSTANCE;
            return Unit.INSTANCE;
        }

        public ClientConfigurer() {
            super(1);
        }
    }

    private void ConfigureResourceHelper() {
        Notify.Companion.defaultConfig(AppearanceConfigurer.instance);
        RxJavaPlugins.setErrorHandler(RxErrorHandler.instance);
    }

    public static final class Companion {

        /**
         * True only while enabled is set and the ReceiverHolder state reports that it has
         * observers.
         */
        public final boolean isTracking() {
            return enabled && ReceiverHolder.Companion.getState().hasObservers();
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setEnabled(boolean e) {
            enabled = e;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

    }

    /**
     * Starts true, so isTracking can be true before the first lifecycle event; the foreground and
     * background callbacks change it through Companion.setEnabled.
     */
    public static boolean enabled = true;
    /** Demo mode: the sync runs but sends no notifications and reports itself as a demo. */
    public static boolean isDemoModeEnabled;
    public static final Insights.Companion Companion = new Insights.Companion(null);
}
