package app.main;

public final class ConnectionCloser implements io.realm.Realm.Transaction {

    public static final ConnectionCloser INSTANCE = new ConnectionCloser();

    /**
     * Shared stateless instance; it only calls deleteAll() on the given realm.
     */
    @Override
    public final void execute(io.realm.Realm realm) {
        realm.deleteAll();
    }
}
