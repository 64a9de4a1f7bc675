package app.relations;

import app.model.proxy.y_2;

import app.model.UserDetails;
import app.model.UserSummary;

/** Deletes all stored following and follower records. */
public final class RealmModelRegistrar implements y_2.a {
    /**
     * Stateless shared instance that acts only on the realm passed to it.
     */
    public static final RealmModelRegistrar INSTANCE = new RealmModelRegistrar();

    @Override
    public final void a(y_2 realm) {
        realm.b(UserDetails.class);
        realm.b(UserSummary.class);
    }
}
