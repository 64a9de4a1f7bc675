/*
 * Keeps network availability in one process-wide StateFlow. A single static BroadcastReceiver
 * recomputes availability through InsightsHelper on each broadcast it gets and writes the result
 * into the flow, which observers read through getState(). The receiver only acts once something
 * registers it, so until then the flow keeps its initial value.
 */
package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConnectivityMonitor;
import app.insights.InsightsHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectivityReceiver implements ConnectivityMonitor {
    public static final MutableStateFlow<Boolean> state;
    public static final BroadcastReceiver receiver;
    public static final ConnectivityReceiver INSTANCE;

    public final MutableStateFlow<Boolean> getState() {
        return state;
    }

    public final BroadcastReceiver getReceiver() {
        return receiver;
    }

    static {
        ConnectivityReceiver instance = new ConnectivityReceiver();
        INSTANCE = instance;
        // Starts as connected, so observers see true before any broadcast arrives.
        state = StateFlowKt.MutableStateFlow(true);
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (context != null) {
                    if (intent != null) {
                        MutableStateFlow<Boolean> stateFlow = ConnectivityReceiver.INSTANCE.getState();
                        // Availability is queried again instead of being read from the intent, so
                        // any broadcast delivered here refreshes the value, whatever its action.
                        Boolean connected = InsightsHelper.instance.isNetworkAvailable(context);
                        stateFlow.setValue(connected);
                    } else {
                        // A null intent or context ends in an exception instead of a silent
                        // return.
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
