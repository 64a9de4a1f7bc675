/*
 * One-line forwarders that give InsightsHelper functions receiver or top-level call forms; each
 * returns exactly what the helper returns.
 */
package ui.common.extensions

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import app.insights.InsightsHelper

/* InsightsHelper's functions as the extensions MainActivity calls. */
fun Activity.hideKeyboard() = InsightsHelper.hideKeyboard(this)

fun isMainThread(): Boolean = InsightsHelper.isOnMainThread()

fun Context.resolveAttribute(attribute: Int): TypedValue = InsightsHelper.resolveThemeAttribute(this, attribute)
