/*
 * Holds one StateView in a final public field that the constructor sets and nothing replaces.
 */
package app.media;

import app.ui.common.StateView;

/**
 * Holds the view that NetworkCheckCollector asks for its context and tells about a missing network.
 */
public final class StringFlowHost {
    public final StateView view;

    public StringFlowHost(StateView view) {
        this.view = view;
    }
}
