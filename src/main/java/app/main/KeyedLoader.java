package app.main;

import app.model.Profile;

public final class KeyedLoader implements io.realm.Realm.Transaction {

    public final e0.m.c.q target;
    public final c0.b.c.e.d_2.a key;

    @Override
    public final void execute(io.realm.Realm realm) {
        // The key must be subtype b; any other key throws ClassCastException before target is
        // written.
        this.target.f = realm.createOrUpdateObjectFromJson(Profile.class, ((c0.b.c.e.d_2.a.b) this.key).a_4.toString());
    }

    public KeyedLoader(e0.m.c.q targetRef, c0.b.c.e.d_2.a key) {
        this.target = targetRef;
        this.key = key;
    }
}
