// Stand-in for io.realm.RealmMigration (Realm Java). The in-memory stand-in starts empty at the
// configured schema version, so it never calls a migration; app.model.proxy.e0_2 is its alias.
package io.realm;

/**
 * Empty here, while Realm's interface declares migrate(DynamicRealm, long, long).
 */
public interface RealmMigration {}
