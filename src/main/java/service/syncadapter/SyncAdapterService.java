/*
 * onCreate builds the SyncAdapter under a static lock only when none exists yet, so every instance
 * of the service in the process reuses one adapter, and onBind returns that adapter's binder.
 */
package service.syncadapter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import sync.adapter.SyncAdapter;

/**
 * Hands out the binder of a sync adapter that is created once and shared.
 */
public final class SyncAdapterService extends Service {
	public static final Object lock = new Object();
	public static SyncAdapter syncAdapter = null;

	@Override
	public IBinder onBind(final Intent intent) {
		if (intent == null) {
			Intrinsics.checkParameterIsNotNull(intent, "intent");
			throw null;
		}
		// If onBind runs before any adapter exists, or the adapter gives no binder, it throws
		// IllegalStateException instead of returning null.
		SyncAdapter adapter = syncAdapter;
		IBinder ret = null;
		if (adapter != null) {
			ret = adapter.getSyncAdapterBinder();
		}
		if (ret != null) {
			return ret;
		} else {
			throw new IllegalStateException();
		}
	}

	@Override
	public void onCreate() {
		synchronized (lock) {
			SyncAdapter s = syncAdapter;
			if (s == null) {
				Context applicationContext = getApplicationContext();
				Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
				s = new SyncAdapter(applicationContext, true, false, 4);
			}
			syncAdapter = s;
		}
	}
}
