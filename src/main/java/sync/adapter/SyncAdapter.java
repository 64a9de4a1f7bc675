/*
 * Each system-triggered sync checks the feature flag, runs the worker on the adapter's thread, and
 * turns the outcome into the SyncResult counters that the sync framework reads. A Failure result
 * counts as an I/O error; a thrown exception goes to the worker's error handler and then counts as
 * an authentication error. A success leaves the stats untouched.
 */
package sync.adapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import app.features.BackgroundSyncFeature;
import app.sync.SyncWorker;
import timber.log.Timber;

/**
 * The sync adapter the system binds through SyncAdapterService: each sync of the app's account runs
 * SyncWorker.doWork while the background sync setting is on.
 */
public final class SyncAdapter extends AbstractThreadedSyncAdapter {

    /** Bit 4 of mask leaves allowParallelSyncs at its default, false. */
    public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs, int mask) {
        // For example, a mask of 4 with allowParallelSyncs true gives false, and a mask of 0 with
        // true gives true.
        super(context, autoInitialize, (mask & 4) == 0 && allowParallelSyncs);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Context context = getContext();
        if (!BackgroundSyncFeature.instance.isEnabled(context)) {
            Timber.i("Background sync is off -- skipping.");
            return;
        }
        try {
            SyncWorker.SyncResult result = SyncWorker.INSTANCE.doWork(context);
            if (result instanceof SyncWorker.SyncResult.Failure) {
                // An I/O exception count marks the sync as a soft error, which the framework
                // retries later.
                syncResult.stats.numIoExceptions++;
            }
        } catch (Exception e) {
            SyncWorker.INSTANCE.handleError(context, System.currentTimeMillis(), e);
            // numAuthExceptions marks a hard error, so the framework does not retry this sync by
            // itself.
            syncResult.stats.numAuthExceptions++;
        }
    }
}
