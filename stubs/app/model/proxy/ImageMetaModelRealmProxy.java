// Realm name that the first-commit code uses for the generated ImageMetaModelRealmProxy (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class ImageMetaModelRealmProxy {
  public static class ImageMetaModelColumnInfo extends io.realm.internal.ColumnInfo { ImageMetaModelColumnInfo() { super(0,false);} }
  /**
   * Nothing is written or copied in this stub; generated proxies return the row index and real
   * copies.
   */
  public static long insertOrUpdate(Realm r, app.model.ProfilePicVersion o, java.util.Map<RealmModel,Long> c){return 0;}
  public static app.model.ProfilePicVersion copyOrUpdate(Realm r, ImageMetaModelColumnInfo ci, app.model.ProfilePicVersion o, boolean u, java.util.Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, java.util.Set<ImportFlag> f){return null;}
  public static app.model.ProfilePicVersion createDetachedCopy(app.model.ProfilePicVersion o, int a, int b, java.util.Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> c){return null;}
}
