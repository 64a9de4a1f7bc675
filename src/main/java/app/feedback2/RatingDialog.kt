/*
 * show displays nothing itself; it only forwards wasHidden to RatingPreferences.setRatingDismissed
 * for the given context.
 */
package app.feedback2

import android.content.Context
import rating.RatingPreferences

/**
 * The rating prompt's answer: once the user has turned to the sad path ([wasHidden]), the prompt
 * is not offered again on a later launch; the feedback part of the prompt stays open.
 */
object RatingDialog {

    @JvmStatic
    fun show(context: Context, wasHidden: Boolean) {
        RatingPreferences.setRatingDismissed(context, wasHidden)
    }
}
