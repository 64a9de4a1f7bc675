// Realm name that the first-commit code uses for io.realm.RealmMigration (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public interface e0_2 extends io.realm.RealmMigration {}
