/*
 * Realm transaction that stores or updates a Profile built from an account's JSON and hands the
 * resulting object back through a shared ObjectRef.
 */
package app.main;

import app.model.Profile;

public final class KeyedLoader implements io.realm.Realm.Transaction {

    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final io.karn.instagram.core.SyntheticResponse.AccountDetails key;

    @Override
    public final void execute(io.realm.Realm realm) {
        // The key must be the Success case; any other subtype makes this cast throw
        // ClassCastException.
        this.target.element = realm.createOrUpdateObjectFromJson(Profile.class, ((io.karn.instagram.core.SyntheticResponse.AccountDetails.Success) this.key).account.toString());
    }

    public KeyedLoader(kotlin.jvm.internal.Ref.ObjectRef targetRef, io.karn.instagram.core.SyntheticResponse.AccountDetails key) {
        this.target = targetRef;
        this.key = key;
    }
}
