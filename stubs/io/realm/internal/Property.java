// Stand-in for io.realm.internal.Property (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class Property { public static final boolean PRIMARY_KEY = true, INDEXED = true, REQUIRED = true; }
