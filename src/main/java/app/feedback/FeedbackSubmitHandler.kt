/*
 * Handles the negative branch of the in-app rating prompt and routes any feedback text the user
 * typed. When not in feedback mode, it shows the rating dialog again and records a sad rating.
 * Otherwise handleFeedback sorts the text into one of three outcomes and returns the disposition,
 * which invoke then tracks. Blank text hides the rating container. Text matching a remote-config
 * keyword opens a notice dialog whose "send anyway" button hands the text to
 * FeedbackSubmitListener. Any other text is saved with device, app and state metadata, after which
 * the container is hidden and a thank-you message is shown.
 */
package app.feedback

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.UserAttribution.AppRatingState
import app.ads.UserAttribution.FeedbackDisposition
import app.ads.UserAttribution
import app.feedback2.FeedbackRepository
import app.feedback2.RatingDialog
import app.insights.InsightsHelper
import common.widget.RatingContainer
import feature.main.navigation.MainFragment
import io.karn.insights.R
import timber.log.Timber

class FeedbackSubmitHandler(
    private val fragment: MainFragment
) : (Boolean, String) -> Unit {

    /**
     * When isFeedbackMode is false the feedback text is ignored, and no optional-feedback
     * disposition is tracked.
     */
    override fun invoke(isFeedbackMode: Boolean, feedback: String) {
        if (isFeedbackMode.not()) {
            Timber.v("Rating dialog -- negative feeling selected.")
            RatingDialog.show(fragment.requireMainActivity(), wasHidden = true)
            UserAttribution.instance.trackAppFeedback("sad")
            UserAttribution.instance.setAppRatingState(AppRatingState.Sad)
            return
        }

        Timber.v("Rating negative clicked -- in user feedback mode.")
        val feedbackDisposition = handleFeedback(feedback)
        UserAttribution.instance.trackOptionalFeedback(feedbackDisposition)
    }

    /**
     * The branches are checked in order, so blank text never reaches the keyword check.
     */
    private fun handleFeedback(feedback: String) = when {
        feedback.isBlank() -> run {
            Timber.v("No feedback provided -- treating as a hide.")
            hideRatingContainer()
            FeedbackDisposition.None
        }

        // The config value is a comma-separated list, and each piece is matched as a
        // case-insensitive substring without trimming; with keywords "track,spy", feedback "Spy on
        // people" matches the second piece.
        fragment.presenter.getConfigValue("cfg_feedback_stalkers_feature_keywords").split(",").any {
            feedback.contains(it, ignoreCase = true)
        } -> run {
            Timber.v("Feedback is possibly requesting stalkers feature -- displaying notice.")
            showStalkersNotice(feedback)
            FeedbackDisposition.Cautioned
        }

        else -> run {
            val activity = fragment.requireMainActivity()
            // Feedback is saved only in this branch; the Cautioned branch leaves sending to the
            // notice dialog's negative button.
            FeedbackRepository.saveFeedback(
                deviceMetadata = InsightsHelper.deviceMetadata,
                applicationMetadata = InsightsHelper.applicationMetadata,
                stateMetadata = InsightsHelper.getAnalyticsMetadata(activity),
                feedback = feedback
            )
            hideRatingContainer()
            activity.showMessage("Thank you for your feedback!")
            FeedbackDisposition.Submitted
        }
    }

    private fun hideRatingContainer() {
        // The !! throws if the container is not among the fragment's cached views.
        fragment.findCachedView<RatingContainer>(R.id.rating_container)!!.visibility = View.GONE
    }

    private fun showStalkersNotice(feedback: String) {
        val activity = fragment.requireMainActivity()
        val title = activity.getString(R.string.warning_stalkers_header)
        val subtitle = activity.getString(R.string.warning_stalkers_body)

        // The parent is passed only so that inflation produces matching layout params, since
        // attachToRoot is false; the cast throws if the fragment has no view.
        val root = fragment.view?.parent as ViewGroup
        val view = LayoutInflater
            .from(activity)
            .inflate(R.layout.dialog_layout_feature_unavailable, root, false)

        view.findViewById<ImageView>(R.id.image).apply {
            setImageResource(R.drawable.illustration_stalkers)
        }

        view.findViewById<TextView>(R.id.title).let { tv ->
            tv.text = title
        }

        view.findViewById<TextView>(R.id.content).apply {
            // The movement method makes links in the body text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = subtitle
        }

        val color = InsightsHelper
            .resolveThemeAttribute(activity, android.R.attr.textColorTertiary)

        // The positive button closes the dialog without action, while the negative one submits the
        // original text.
        val dialog = AlertDialog.Builder(activity).apply {
            setView(view)
            setPositiveButton(
                activity.getText(R.string.feedback_profile_visits_ok),
                NoOpDialogClickListener.INSTANCE
            )
            setNegativeButton(
                activity.getText(R.string.feedback_profile_visits_send_anyway),
                FeedbackSubmitListener(
                    fragment,
                    feedback
                )
            )
        }.create().apply {
            // The listener receives the tertiary text color resolved above and applies it once the
            // dialog is shown, because its buttons exist only from then on.
            setOnShowListener(
                DialogButtonColorListener(
                    this,
                    fragment,
                    color.data
                )
            )
        }

        // Nothing is shown while the activity is finishing.
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }
}
