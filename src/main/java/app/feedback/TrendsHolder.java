/*
 * A final holder that exposes one fragment through a public field set once in the constructor.
 */
package app.feedback;

import common.base.BaseFragment;

/**
 * Holds the statistics fragment for EngagementScoreItem, which reads its view model's MainState.
 */
public final class TrendsHolder {
    public final BaseFragment<?, ?> fragment;

    public TrendsHolder(BaseFragment<?, ?> fragment) {
        this.fragment = fragment;
    }
}
