/*
 * Callback handed a changed model object together with its change set.
 */
package app.model.proxy;

public interface RealmChangeListener<T extends RealmModel> {

    void onChange(T element, ObjectChangeSet changeSet);
}
