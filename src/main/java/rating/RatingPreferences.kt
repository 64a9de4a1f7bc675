/*
 * Every read and write goes to one private SharedPreferences file, opened again by each call.
 * Writes use apply, so they reach memory at once and disk in the background. Only the open count
 * is read here, and a count that was never written reads as 0; only the username and the dismissed
 * flag are written.
 */
package rating

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "global_preferences" entries for the rating prompt: the launch count that decides when
 * to ask (RatingPromptFeature), whether the user turned the prompt off, and the stored username.
 */
object RatingPreferences {

    private const val KEY_USERNAME = "username"
    private const val KEY_OPEN_COUNT = "rating_application_open_count"
    private const val KEY_ASK_DISABLED = "rating_ask_disabled"

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun setUsername(context: Context, username: String) {
        preferences(context).edit().putString(KEY_USERNAME, username).apply()
    }

    /** How many times the main screen has been opened. */
    @JvmStatic
    fun openCount(context: Context): Int = preferences(context).getInt(KEY_OPEN_COUNT, 0)

    /** With true the rating prompt is not shown again. */
    @JvmStatic
    fun setRatingDismissed(context: Context, dismissed: Boolean) {
        preferences(context).edit().putBoolean(KEY_ASK_DISABLED, dismissed).apply()
    }
}
