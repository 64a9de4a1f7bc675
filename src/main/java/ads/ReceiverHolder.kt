/*
 * Turns platform broadcasts into an Rx stream: one shared receiver pushes every intent it gets
 * into one shared PublishSubject.
 */
package ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.subjects.PublishSubject

/**
 * The app's local broadcast receiver (registered by Insights): every intent it receives goes on to
 * the observers of [state].
 */
class ReceiverHolder {
    companion object {
        @JvmStatic
        val state: PublishSubject<Intent> = PublishSubject.create()

        @JvmStatic
        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
            // A PublishSubject replays nothing, so an observer that subscribes late misses the
            // intents sent before it subscribed.
            override fun onReceive(context: Context, intent: Intent) = state.onNext(intent)
        }
    }
}
