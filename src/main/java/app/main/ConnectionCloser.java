package app.main;

public final class ConnectionCloser implements c0.e.y_2.a {

    public static final ConnectionCloser INSTANCE = new ConnectionCloser();

    /**
     * Shared stateless instance; it only calls c() on the given realm.
     */
    @Override
    public final void a(c0.e.y_2 realm) {
        realm.c();
    }
}
