/*
 * Function1 over a Boolean that acts on a MainFragment's rating_container, with kind choosing the
 * behavior. Kind 0 either launches the rating flow and hides the container when the flag is true,
 * or records a happy response and marks rating dismissed when it is false. Kind 1 always calls
 * RatingHelper.dismiss first, then hides the container; on false it also marks rating dismissed
 * and records Skipped.
 */
package unnamed;

import common.widget.RatingContainer;

import app.ads.UserAttribution.AppRatingState;
import app.ads.UserAttribution;

import rating.RatingPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import feature.main.navigation.MainFragment;

import io.karn.insights.R;

import support.rating.util.RatingHelper;

import timber.log.Timber;

public final class RatingFeedbackHandler extends Lambda implements Function1 {
   /**
    * Cast to MainFragment on every use; it supplies the activity for preference and rating calls
    * and the cached rating_container view.
    */
   public final Object $fragment;
   // Selects which of the merged rating handlers runs.
   public final int kind;

   public RatingFeedbackHandler(int kind, Object fragment) {
      super(1);
      this.kind = kind;
      this.$fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(kind){
          case 0:
              // The argument must be a non-null Boolean; null fails on unboxing and any other type
              // on the cast.
              if(((Boolean)value).booleanValue()) {
                  Object[] args = new Object[0];
                  Timber.v("Rating positive clicked -- in user feedback mode.", args);
                  UserAttribution.instance.trackLaunchForRating("rating_container");
                  RatingHelper.launchRating(((MainFragment)this.$fragment).requireMainActivity());
                  RatingContainer container = (RatingContainer)((MainFragment)this.$fragment).findCachedView(R.id.rating_container);
           Intrinsics.checkExpressionValueIsNotNull(container, "rating_container");
           container.setVisibility(8);
        } else {
           // This branch leaves rating_container visible and launches nothing; it only records
           // state.
           Object[] args = new Object[0];
           Timber.v("Rating dialog -- positive feeling selected.", args);
           RatingPreferences.setRatingDismissed(((MainFragment)this.$fragment).requireMainActivity(), true);
           UserAttribution.instance.trackAppFeedback("happy");
           UserAttribution.instance.setAppRatingState(AppRatingState.Happy);
        }

        return Unit.INSTANCE;
      case 1:
         // Dismiss runs before the flag is read, so it happens on both branches.
         RatingHelper.dismiss(((MainFragment)this.$fragment).requireMainActivity());
         if(((Boolean)value).booleanValue()) {
           Object[] args = new Object[0];
           Timber.v("Rating view hidden -- user previously in feedback mode.", args);
           RatingContainer container = (RatingContainer)((MainFragment)this.$fragment).findCachedView(R.id.rating_container);
           Intrinsics.checkExpressionValueIsNotNull(container, "rating_container");
           container.setVisibility(8);
         } else {
           Object[] args = new Object[0];
           Timber.v("Rating dialog disable clicked.", args);
           RatingPreferences.setRatingDismissed(((MainFragment)this.$fragment).requireMainActivity(), true);
           RatingContainer container = (RatingContainer)((MainFragment)this.$fragment).findCachedView(R.id.rating_container);
           Intrinsics.checkExpressionValueIsNotNull(container, "rating_container");
           container.setVisibility(8);
           UserAttribution.instance.setAppRatingState(AppRatingState.Skipped);
         }

         return Unit.INSTANCE;
         }

      // Any kind other than 0 or 1 throws a NullPointerException.
      throw null;
      }

}
