/*
 * Exposes ReceiverHolder's subject as a plain Observable, so callers can subscribe to local
 * broadcast intents but cannot push into the subject.
 */
package app.core.broadcast

import ads.ReceiverHolder
import android.content.Intent
import io.reactivex.Observable

/** The app's local broadcasts, as ReceiverHolder receives them. */
object LocalBroadcastController {
    fun observe(): Observable<Intent> = ReceiverHolder.state
}
