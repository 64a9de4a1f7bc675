/*
 * Base activity for screens driven by a StateViewModel. It holds the shared analytics tracker
 * singleton and a settable snackbar, and it listens for download-complete and connectivity
 * broadcasts only while resumed. getTracker, getBottomBar and setBottomBar read and write the same
 * two fields as getDefaultConfig, getSnackbar and setSnackbar.
 */
package common.base;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.ads.FirebaseAnalyticsTracker;
import app.sync.ConnectivityReceiver;
import app.sync.DownloadHelper;
import app.ui.common.StateViewModel;
import app.ui.model.CustomSnackbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

public abstract class BaseActivity<ViewModel extends StateViewModel<?, ?>> extends AppCompatActivity implements LifecycleObserver {
    public CustomSnackbar snackbar;
    public final FirebaseAnalyticsTracker defaultConfig = FirebaseAnalyticsTracker.INSTANCE;

    public final FirebaseAnalyticsTracker getDefaultConfig() {
        return defaultConfig;
    }

    public final CustomSnackbar getSnackbar() {
        return snackbar;
    }

    public final void setSnackbar(CustomSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onPause() {
        // Each receiver unregistered here was registered in onResume. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so these calls depend on
        // that pairing.
        unregisterReceiver(DownloadHelper.INSTANCE.getDownloadReceiver());
        unregisterReceiver(ConnectivityReceiver.INSTANCE.getReceiver());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same singleton receivers are registered on every resume, matched to the
        // download-complete and connectivity-change actions.
        registerReceiver(DownloadHelper.INSTANCE.getDownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registerReceiver(ConnectivityReceiver.INSTANCE.getReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /* The names MainActivity uses for the tracker and the snackbar. */
    public final FirebaseAnalyticsTracker getTracker() {
        return defaultConfig;
    }

    public final CustomSnackbar getBottomBar() {
        return snackbar;
    }

    public final void setBottomBar(CustomSnackbar bottomBar) {
        this.snackbar = bottomBar;
    }
}
