// Stand-in for io.karn.notify.entities.Payload of Notify, the maker's notification library (not to
// be fetched): the parts of a notification the app fills in. Only the members the app sets.
package io.karn.notify.entities

import android.app.PendingIntent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class Payload {
    /** What happens on a click. */
    class Meta(var clickIntent: PendingIntent? = null) : Payload()

    /** The small icon and the accent colour (a colour resource; 0 for none). */
    class Header(@DrawableRes var icon: Int = 0, @ColorRes var color: Int = 0) : Payload() {
        fun copy(): Header = Header(icon, color)
    }

    sealed class Content : Payload() {
        class Default(var title: CharSequence? = null, var text: CharSequence? = null) : Content()
    }

    /** Notifications with the same key are stacked into one summary once there is more than one. */
    class Stackable(
        var key: String? = null,
        var clickIntent: PendingIntent? = null,
        var summaryContent: CharSequence? = null,
        var summaryTitle: ((count: Int) -> String)? = null,
        var summaryDescription: ((count: Int) -> String)? = null
    ) : Payload()
}
