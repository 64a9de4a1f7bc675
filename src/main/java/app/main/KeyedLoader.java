package app.main;

import app.model.Profile;

public final class KeyedLoader implements c0.e.y_2.a {

    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final c0.b.c.e.d_2.a key;

    @Override
    public final void a(c0.e.y_2 realm) {
        // The key must be subtype b; any other key throws ClassCastException before target is
        // written.
        this.target.element = realm.b(Profile.class, ((c0.b.c.e.d_2.a.b) this.key).a_4.toString());
    }

    public KeyedLoader(kotlin.jvm.internal.Ref.ObjectRef targetRef, c0.b.c.e.d_2.a key) {
        this.target = targetRef;
        this.key = key;
    }
}
