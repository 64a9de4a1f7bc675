package app.ui.common;

/**
 * Marker for the state classes that a StateView renders.
 */
public interface ViewState {
}
