// Stand-in for io.realm.internal.UncheckedRow (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public abstract class UncheckedRow implements app.model.proxy.internal.Row {}
