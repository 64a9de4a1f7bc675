package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConnectivityMonitor;
import app.insights.InsightsHelper;

import kotlin.jvm.internal.Intrinsics;

import o.a.v1.m;
import o.a.v1.n;
import o.a.v1.o_2;

/**
 * Process-wide holder of the last known network state. The receiver refreshes it on every
 * broadcast it gets.
 */
public final class ConnectivityReceiver implements ConnectivityMonitor {
    public static final m<Boolean> state;
    public static final BroadcastReceiver receiver;
    public static final ConnectivityReceiver INSTANCE;

    public final m<Boolean> getState() {
        return state;
    }

    public final BroadcastReceiver getReceiver() {
        return receiver;
    }

    static {
        // INSTANCE is set before the receiver exists, because onReceive reaches the state through
        // INSTANCE.
        ConnectivityReceiver instance = new ConnectivityReceiver();
        INSTANCE = instance;
        // Starts as true, so the app counts as online until the first broadcast arrives.
        state = o_2.a(true);
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (context != null) {
                    if (intent != null) {
                        m<Boolean> stateFlow = ConnectivityReceiver.INSTANCE.getState();
                        // The intent's contents are not read. Each broadcast triggers a fresh
                        // availability check.
                        Boolean connected = InsightsHelper.instance.isNetworkAvailable(context);
                        ((n)stateFlow).a(connected);
                    } else {
                        Intrinsics.checkParameterIsNotNull(intent, "intent");
                        throw null;
                    }
                } else {
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    throw null;
                }

            }
        };
    }
}
