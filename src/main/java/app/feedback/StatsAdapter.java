/*
 * Wraps the statistics fragment so that items can reach it through getFragment; the reference is
 * fixed when the wrapper is built and is never replaced.
 */
package app.feedback;

import common.base.BaseFragment;

/**
 * The statistics screen's model builder as the items see it: it hands them the fragment, whose view
 * model holds the MainState they show.
 */
public final class StatsAdapter {
    private final BaseFragment<?, ?> fragment;

    public StatsAdapter(BaseFragment<?, ?> fragment) {
        this.fragment = fragment;
    }

    public BaseFragment<?, ?> getFragment() {
        return fragment;
    }
}
