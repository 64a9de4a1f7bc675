package common.widget;

import android.view.View;

import e0.i;
import e0.m.b.l_2;

/**
 * Handles only kinds 0 and 1. Any other kind throws NullPointerException when clicked.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    // 0 = positive feedback, 1 = negative feedback
    public final /* synthetic */ int kind;
    /**
     * Must be a QuickFeedbackView, or the cast fails on click.
     */
    public final /* synthetic */ Object owner;

    @Override
    public final void onClick(View view) {
        int which = this.kind;
        if (which != 0) {
            if (which != 1) {
                throw null;
            }
            l_2 handler = ((QuickFeedbackView) this.owner).feedbackClickHandler;
            if (handler != null) {
                // The handler's return value is not used.
                i result = (i) handler.a("negative");
            }
            return;
        }
        l_2 handler2 = ((QuickFeedbackView) this.owner).feedbackClickHandler;
        if (handler2 != null) {
            i result2 = (i) handler2.a("positive");
        }
    }

    public FeedbackClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
