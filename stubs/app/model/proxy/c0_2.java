// Realm name that the first-commit code uses for a Realm-internal file holder (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class c0_2 { public String d; public void c(){} }
