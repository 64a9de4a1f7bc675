// Stand-in for io.realm.ImportFlag (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

public enum ImportFlag { CHECK_SAME_VALUES_BEFORE_SET }
