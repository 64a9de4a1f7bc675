/*
 * Shows the average comment count from the shared MainState in a NumberFocusContainer row, with a
 * fixed title and description. The value is read from parent's fragment view model each time bind
 * runs, so every rebind shows the current average.
 */
package app.feedback;

import app.main.MainState;

import common.widget.NumberFocusContainer;

import io.karn.insights.R;
import com.airbnb.epoxy.EpoxyModel;

/**
 * List item showing the average number of comments, abbreviated with "k" from 9999 upwards.
 */
public final class AverageCommentsItem extends EpoxyModel {

    public final int viewType;
    public final StatsAdapter parent;

    /**
     * Epoxy inflates the layout id held in viewType, so that layout must produce a
     * NumberFocusContainer or the cast in bind fails.
     */
    @Override public int getDefaultLayout() {
        return viewType;
    }

    public AverageCommentsItem(
        int viewType,
        StatsAdapter parent
    ) {
        this.viewType = viewType;
        this.parent = parent;
    }

    @Override public void bind(Object viewHolder) {
        NumberFocusContainer view = (NumberFocusContainer) viewHolder;
        double average = ((MainState) parent.getFragment()
            .getViewModel().getState()).statsCommentsAverage;
        // Below 9999 the value gets three decimals in the default locale, so 12.5 gives "12.500".
        // From 9999 up it is divided by 1000 without rounding, so 12345.0 gives "12.345k".
        view.setNumber(
            average < 9999.0
                ? String.format("%." + 3 + "f", average)
                : new StringBuilder().append(average / 1000.0).append("k").toString()
        );
        view.setTitle(
            view.getResources().getString(R.string.stats_subtitle_average_comments)
        );
        view.setContent(
            view.getResources().getString(R.string.description_average_comments)
        );
    }
}
