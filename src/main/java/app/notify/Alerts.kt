/*
 * Wraps one NotifyCreator. setBuilder and setIntentBuilder cast an untyped lambda to the receiver
 * type Notify expects and register it, and sendAlert shows the result. Call the setters before
 * sendAlert. alertBuilder makes a fresh creator on every call.
 */
package app.notify

import android.content.Context
import io.karn.notify.Notify
import io.karn.notify.NotifyCreator
import io.karn.notify.entities.Payload

/**
 * The sync's alert builder, a front for [Notify]: the builder sets the content (title and text),
 * the intent builder sets the meta (click intent), and [sendAlert] posts the notification.
 */
class Alerts private constructor(private val creator: NotifyCreator) {

    @Suppress("UNCHECKED_CAST")
    fun setBuilder(builder: Function1<*, *>) {
        // The cast is unchecked; a lambda written for another receiver type fails with
        // ClassCastException only when Notify runs it.
        creator.content(builder as Payload.Content.Default.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun setIntentBuilder(builder: Function1<*, *>) {
        creator.meta(builder as Payload.Meta.() -> Unit)
    }

    fun sendAlert(): Int = creator.show()

    companion object {
        @JvmStatic
        fun alertBuilder(context: Context) = Alerts(Notify.with(context))
    }
}
