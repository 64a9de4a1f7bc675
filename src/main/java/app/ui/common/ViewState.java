package app.ui.common;

/**
 * Marker for the immutable state objects that a StateViewModel emits and a StateView renders
 * (LoginState, MainState, MediaState).
 */
public interface ViewState {
}
