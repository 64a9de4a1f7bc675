// Stand-in for io.realm.RealmFieldType (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

/**
 * Only six of Realm's field types exist here.
 */
public enum RealmFieldType { INTEGER, BOOLEAN, STRING, DOUBLE, OBJECT, LIST }
