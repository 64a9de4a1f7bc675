package app.ui.model;

/**
 * Marker interface implemented by {@link NoteViewModel_}.
 */
public interface ModelMarker {
}
