// Stand-in for io.realm.RealmModel (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

public interface RealmModel extends app.model.proxy.RealmModel {}
