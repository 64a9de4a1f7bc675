/*
 * Epoxy model that fills a NumberFocusContainer with an engagement score, a fixed title and a
 * fixed description. The score comes from the follower counts in the fragment's current MainState,
 * and the layout is whatever viewType it was built with.
 */
package app.feedback;

import app.main.MainState;

import common.widget.NumberFocusContainer;

import io.karn.insights.R;

import com.airbnb.epoxy.EpoxyModel;

public final class EngagementScoreItem extends EpoxyModel {

    public final int viewType;
    public final TrendsHolder model;

    public EngagementScoreItem(int viewType, TrendsHolder model) {
        super();
        this.viewType = viewType;
        this.model = model;
    }

    @Override
    public void bind(Object o) {
        NumberFocusContainer container = (NumberFocusContainer)o;
        MainState model = (MainState) this.model.fragment.getViewModel().getState();
        // The score is the percentage of followers who are not ghosts. For example, 1000 followers
        // with 250 ghosts gives (1 - 0.25) * 100 = 75.0. If either count is zero or negative, the
        // score is 0.0.
        double rate = model.accountFollowerCount > 0 && model.statsGhostFollowerCount > 0 ? (1.0 - model.statsGhostFollowerCount / (model.accountFollowerCount * 1.0)) * 100 : 0.0;

        // Uses the default locale, so 75.0 shows as "75.000" or "75,000".
        String engagement = rate < 9999 ?
                String.format("%.3f", rate) :
                rate / 1000.0 + "k";

        container.setNumber(engagement);
        container.setTitle(container.getResources().getString(R.string.stats_subtitle_engagement_score));
        container.setContent(container.getResources().getString(R.string.description_engagement_score));
    }

    @Override
    public int getDefaultLayout() {
        return viewType;
    }
}
