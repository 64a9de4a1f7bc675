package app.feedback;

import android.view.View;

import app.insights.InsightsHelper;

/**
 * Click handler for {@link ProSubscribeItem}.
 *
 * Action 0 opens the pro fragment's upgrade URL, action 1 starts the pro purchase from the
 * main activity.
 */
public final class ProButtonClickListener implements View.OnClickListener {

    public final int action;
    public final Object item;

    public ProButtonClickListener(int action, Object item) {
        this.action = action;
        this.item = item;
    }

    /**
     * Both actions cast item to ProSubscribeItem, so any other item type throws. An action other
     * than 0 or 1 does nothing.
     */
    @Override public final void onClick(final View it) {
        switch (action) {
        case 0:
            InsightsHelper.INSTANCE.openUrl(
                it.getContext(),
                ((ProSubscribeItem) item).fragment.getProFragment().upgradeUrl
            );
            return;
        case 1:
            ((ProSubscribeItem) item)
                .fragment.getProFragment().requireMainActivity().startProPurchase();
        }
    }
}
