// Realm name that the first-commit code uses for io.realm.internal.ObjectServerFacade (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package c0.e.o1;

public class j { public static j a(boolean b){return null;} public void d(){} }
