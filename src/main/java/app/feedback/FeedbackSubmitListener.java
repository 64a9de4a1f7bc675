/*
 * Submits typed feedback when a dialog button is pressed. The text is saved with device,
 * application and analytics metadata through FeedbackRepository. FeedbackDisposition.Forced and
 * AppRatingState.SadWithFeedback are then recorded on UserAttribution, the rating container is
 * hidden and a thank-you message is shown.
 */
package app.feedback;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.UserAttribution.AppRatingState;
import app.ads.UserAttribution.FeedbackDisposition;
import app.ads.UserAttribution;
import app.feedback2.FeedbackRepository;
import app.insights.InsightsHelper;

import common.widget.RatingContainer;

import feature.main.navigation.MainFragment;

import io.karn.insights.R;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitListener
    implements DialogInterface.OnClickListener {

    public final MainFragment fragment;
    public final String feedbackText;

    public FeedbackSubmitListener(MainFragment fragment, String feedbackText) {
        this.fragment = fragment;
        this.feedbackText = feedbackText;
    }

    /**
     * The button index is ignored, so any button wired to this listener submits the same feedback.
     */
    @Override public final void onClick(final DialogInterface dialogInterface, int i) {
        FeedbackRepository.INSTANCE.saveFeedback(
            InsightsHelper.INSTANCE.getDeviceMetadata(),
            InsightsHelper.INSTANCE.getApplicationMetadata(),
            InsightsHelper.INSTANCE.getAnalyticsMetadata((Context) fragment.requireMainActivity()),
            feedbackText,
            "",
            true
        );
        UserAttribution.instance.trackOptionalFeedback(FeedbackDisposition.Forced);
        UserAttribution.instance.setAppRatingState(AppRatingState.SadWithFeedback);
        RatingContainer ratingContainer =
            (RatingContainer) fragment._$_findCachedViewById(R.id.rating_container);
        // Throws if the fragment's view no longer holds rating_container, and by then the feedback
        // has already been saved and tracked.
        Intrinsics.checkExpressionValueIsNotNull(ratingContainer, "rating_container");
        ratingContainer.setVisibility(8);
        fragment.requireMainActivity().showMessage("Thank you for your feedback!");
    }
}
