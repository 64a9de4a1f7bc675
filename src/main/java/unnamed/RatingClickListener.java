/*
 * Click listener for a RatingContainer where kind picks the path: 1 uses negativeClickHandler, 2
 * positiveClickHandler, 0 hideClickHandler. Each case first passes the container's current
 * expanded flag to its handler if one is set, then updates the container. Cases 1 and 2 turn a
 * collapsed container into its negative or positive expanded form by rewriting texts from string
 * resources and hiding the other button; case 0 only sets expanded.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.widget.RatingContainer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import io.karn.insights.R;

public final class RatingClickListener implements View.OnClickListener {
   /**
    * The RatingContainer whose handlers, expanded flag and cached views every case reads.
    */
   public final Object $listener;
   // Selects which of the merged click handlers runs.
   public final int kind;

   public RatingClickListener(int kind, Object listener) {
      super();
      this.kind = kind;
      this.$listener = listener;
   }

   @Override
   public final void onClick(View v) {
      switch(kind){
        case 1:
            RatingContainer target = (RatingContainer)this.$listener;
            Function2 negativeHandler = target.negativeClickHandler;
            // The handler gets expanded before it changes below: a click on a collapsed container
            // passes false, any click after expansion passes true, each with the current
            // feedback_input text.
            if(negativeHandler != null) {
                Boolean expanded = target.expanded;
                EditText text = (EditText)((RatingContainer)this.$listener).findCachedView(R.id.feedback_input);
                Intrinsics.checkExpressionValueIsNotNull(text, "feedback_input");
                negativeHandler.invoke(expanded, text.getText().toString());
            }

            RatingContainer container = (RatingContainer)this.$listener;
            // Only a collapsed container is rewritten; once expanded, further clicks reach the
            // handler only.
            if(!container.expanded) {
               target.expanded = true;
               TextView title = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_title);
               Intrinsics.checkExpressionValueIsNotNull(title, "rating_title");
               // Texts come from the clicked view's Context, so the listener holds no Context of
               // its own.
               title.setText(v.getContext().getText(R.string.feedback_negative_title));
               TextView textView = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_text);
               Intrinsics.checkExpressionValueIsNotNull(textView, "rating_text");
               textView.setText(v.getContext().getText(R.string.feedback_negative_text));
               TextView negativeButton = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_negative);
               Intrinsics.checkExpressionValueIsNotNull(negativeButton, "rating_negative");
               negativeButton.setText(v.getContext().getText(R.string.feedback_negative_button));
               TextView positiveButton = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_positive);
               Intrinsics.checkExpressionValueIsNotNull(positiveButton, "rating_positive");
               // 4 is View.INVISIBLE, which hides the positive button but keeps its layout space.
               positiveButton.setVisibility(4);
               EditText feedbackInput = (EditText)((RatingContainer)this.$listener).findCachedView(R.id.feedback_input);
               Intrinsics.checkExpressionValueIsNotNull(feedbackInput, "feedback_input");
               // 0 is View.VISIBLE, revealing the feedback input in the negative form.
               feedbackInput.setVisibility(0);
               TextView hideContainer = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.hide_container);
               Intrinsics.checkExpressionValueIsNotNull(hideContainer, "hide_container");
               // hide_container is treated as a TextView and relabeled for the negative form.
               hideContainer.setText(v.getContext().getText(R.string.feedback_negative_hide));
            }

            return;
        case 2:
            Function1 positiveHandler = ((RatingContainer)this.$listener).positiveClickHandler;
            if(positiveHandler != null) {
                // As in case 1, the handler sees the flag as it was before this click.
                positiveHandler.invoke(((RatingContainer)this.$listener).expanded);
            }

            container = (RatingContainer)this.$listener;
            if(!container.expanded) {
               container.expanded = true;
               TextView title = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_title);
               Intrinsics.checkExpressionValueIsNotNull(title, "rating_title");
               title.setText(v.getContext().getText(R.string.feedback_positive_title));
               TextView textView = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_text);
               Intrinsics.checkExpressionValueIsNotNull(textView, "rating_text");
               textView.setText(v.getContext().getText(R.string.feedback_positive_text));
               TextView positiveButton = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_positive);
               Intrinsics.checkExpressionValueIsNotNull(positiveButton, "rating_positive");
               positiveButton.setText(v.getContext().getText(R.string.feedback_positive_button));
               TextView negativeButton = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.rating_negative);
               Intrinsics.checkExpressionValueIsNotNull(negativeButton, "rating_negative");
               // 8 is View.GONE, so unlike case 1 the other button also gives up its space.
               negativeButton.setVisibility(8);
               TextView hideContainer = (TextView)((RatingContainer)this.$listener).findCachedView(R.id.hide_container);
               Intrinsics.checkExpressionValueIsNotNull(hideContainer, "hide_container");
               hideContainer.setText(v.getContext().getText(R.string.feedback_positive_hide));
            }

            return;
        case 0:
            container = (RatingContainer)this.$listener;
            Function1 hideHandler = container.hideClickHandler;
            // Hide reports the flag and then forces expanded to true without touching any view, so
            // a later negative or positive click skips its view rewrite.
            if(hideHandler != null) {
                hideHandler.invoke(container.expanded);
            }

            ((RatingContainer)this.$listener).expanded = true;
            return;
        default:
            // Any other kind throws a NullPointerException.
            throw null;
      }
   }
}
