/*
 * One listener type serves both feedback buttons of a QuickFeedbackView. On click it passes
 * "positive" or "negative", chosen by kind, to the owner's current feedbackClickHandler.
 */
package common.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackClickListener implements View.OnClickListener {
    // 0 = positive feedback, 1 = negative feedback
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    @Override
    public final void onClick(View view) {
        int which = this.kind;
        if (which != 0) {
            if (which != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            // The handler is read at click time, so one set after construction is used. While it
            // is null, the click does nothing.
            Function1 handler = ((QuickFeedbackView) this.owner).feedbackClickHandler;
            if (handler != null) {
                Unit result = (Unit) handler.invoke("negative");
            }
            return;
        }
        Function1 handler2 = ((QuickFeedbackView) this.owner).feedbackClickHandler;
        if (handler2 != null) {
            Unit result2 = (Unit) handler2.invoke("positive");
        }
    }

    public FeedbackClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
