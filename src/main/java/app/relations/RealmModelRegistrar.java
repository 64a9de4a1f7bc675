/*
 * Realm transaction with no state, shared through INSTANCE. When executed, it empties the
 * UserDetails and then the UserSummary tables.
 */
package app.relations;

import io.realm.Realm;

import app.model.UserDetails;
import app.model.UserSummary;

/** Deletes all stored following and follower records. */
public final class RealmModelRegistrar implements Realm.Transaction {
    public static final RealmModelRegistrar INSTANCE = new RealmModelRegistrar();

    @Override
    public final void execute(Realm realm) {
        realm.delete(UserDetails.class);
        realm.delete(UserSummary.class);
    }
}
