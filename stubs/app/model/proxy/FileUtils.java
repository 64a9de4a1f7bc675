// Realm name that the first-commit code uses for io.realm.RealmCache (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class FileUtils {
  public interface Callback { void onVersion(int v); }
  public RealmSession configuration;
  /**
   * cb never runs in this stub; RealmCache calls it with the reference count.
   */
  public static void invokeWithGlobalRefCount(RealmSession c, Callback cb){}
  public static <T> T createRealmOrGetFromCache(RealmSession c, Class<T> k){return null;}
  public static <T> T getRealmForVersion(RealmSession c, Class<T> k, io.realm.internal.OsSharedRealm.VersionID v){return null;}
}
