// Stand-in for io.realm.exceptions.RealmException (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.exceptions;

/**
 * Takes only a message here; Realm's also accepts a cause.
 */
public class RealmException extends RuntimeException { public RealmException(String m) { super(m); } }
