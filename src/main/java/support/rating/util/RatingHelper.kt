/*
 * Both exits write the same dismissed flag. launchRating writes it before opening the store, so
 * the flag is already set even if opening the store throws.
 */
package support.rating.util

import android.content.Context
import app.insights.InsightsHelper
import rating.RatingPreferences

/**
 * The two ways out of the rating prompt; either one keeps it from being shown again.
 */
object RatingHelper {

    /** Sends the user to the app's Play Store page to rate it. */
    @JvmStatic
    fun launchRating(context: Context) {
        RatingPreferences.setRatingDismissed(context, true)
        InsightsHelper.openPlayStore(context)
    }

    @JvmStatic
    fun dismiss(context: Context) {
        RatingPreferences.setRatingDismissed(context, true)
    }
}
