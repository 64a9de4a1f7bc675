/*
 * Click handler that records a "settings" rating launch with UserAttribution, then passes the
 * clicked view's context to InsightsHelper.openPlayStore.
 */
package feature.main.navigation

import app.ads.UserAttribution
import android.view.View
import app.insights.InsightsHelper

class FeedbackClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        UserAttribution.instance.trackLaunchForRating("settings")
        InsightsHelper.openPlayStore(view.context)
    }

    companion object {
        val FEEDBACK_LISTENER = FeedbackClickListener()
    }

}
