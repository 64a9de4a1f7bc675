// Stand-in for io.karn.notify.Notify and NotifyCreator, the maker's notification library (not to be
// fetched): builds a notification from the header, content, meta and stackable parts the app sets
// and posts it through NotificationManager on the "application_notifications" channel. Only the
// members the app calls.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import io.karn.notify.entities.NotifyConfig
import io.karn.notify.entities.Payload
import java.util.Random

class Notify private constructor(internal val context: Context) {
    companion object {
        const val CHANNEL_ID = "application_notifications"

        internal var defaultConfig = NotifyConfig()

        /** Stacked summary lines by stack key, while that stack's notification is showing. */
        internal val stacks = HashMap<String, MutableList<CharSequence>>()

        @JvmStatic
        fun defaultConfig(block: NotifyConfig.() -> Unit) {
            defaultConfig.block()
        }

        @JvmStatic
        fun with(context: Context): NotifyCreator = NotifyCreator(Notify(context.applicationContext ?: context))
    }

    internal fun channel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Application notifications", NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
        return CHANNEL_ID
    }
}

class NotifyCreator internal constructor(private val notify: Notify) {
    private val header = Notify.defaultConfig.defaultHeader.copy()
    private val meta = Payload.Meta()
    private val content = Payload.Content.Default()
    private var stackable: Payload.Stackable? = null

    fun header(init: Payload.Header.() -> Unit): NotifyCreator = apply { header.init() }

    fun meta(init: Payload.Meta.() -> Unit): NotifyCreator = apply { meta.init() }

    fun content(init: Payload.Content.Default.() -> Unit): NotifyCreator = apply { content.init() }

    fun stackable(init: Payload.Stackable.() -> Unit): NotifyCreator = apply { stackable = Payload.Stackable().also(init) }

    /** The notification as a builder, for the caller to change (e.g. progress) and post itself. */
    fun asBuilder(): NotificationCompat.Builder {
        val context = notify.context
        val icon = if (header.icon != 0) header.icon else context.applicationInfo.icon.takeIf { it != 0 }
            ?: android.R.drawable.sym_def_app_icon
        return NotificationCompat.Builder(context, notify.channel())
            .setSmallIcon(icon)
            .also { if (header.color != 0) it.setColor(ContextCompat.getColor(context, header.color)) }
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content.text))
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
    }

    /** Posts the notification and returns its id. */
    fun show(): Int {
        val context = notify.context
        val manager = NotificationManagerCompat.from(context)
        val stack = stackable
        val key = stack?.key
        if (stack == null || key == null) {
            val id = Random().nextInt(Int.MAX_VALUE)
            manager.notify(id, asBuilder().build())
            return id
        }

        val id = key.hashCode()
        val lines = synchronized(Notify.stacks) {
            val showing = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .activeNotifications.any { it.id == id }
            val lines = if (showing) Notify.stacks.getOrPut(key) { ArrayList() } else ArrayList()
            lines.add(stack.summaryContent ?: content.text ?: "")
            Notify.stacks[key] = lines
            ArrayList(lines)
        }
        if (lines.size == 1) {
            manager.notify(id, asBuilder().build())
            return id
        }

        val count = lines.size
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        val summary = asBuilder()
            .setContentTitle(stack.summaryTitle?.invoke(count) ?: content.title)
            .setContentText(stack.summaryDescription?.invoke(count) ?: content.text)
            .setStyle(style)
            .setNumber(count)
            .setContentIntent(stack.clickIntent ?: meta.clickIntent)
        manager.notify(id, summary.build())
        return id
    }
}
