package app.model.proxy;

/**
 * Marker interface for model classes.
 */
public interface RealmModel {
}
