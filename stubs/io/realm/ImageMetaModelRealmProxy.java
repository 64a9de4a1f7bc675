// Stand-in for io.realm.ImageMetaModelRealmProxy (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

/**
 * Both methods return null, where Realm's generated proxy returns the stored object.
 */
public class ImageMetaModelRealmProxy {
  public static app.model.ProfilePicVersion createOrUpdateUsingJsonObject(app.model.proxy.Realm r, org.json.JSONObject j) { return null; }
  public static app.model.ProfilePicVersion copyOrUpdate(app.model.proxy.Realm r, app.model.proxy.ImageMetaModelRealmProxy.ImageMetaModelColumnInfo ci, app.model.ProfilePicVersion o, boolean u, java.util.Map<app.model.proxy.RealmModel, io.realm.internal.RealmObjectProxy> cache, java.util.Set<app.model.proxy.ImportFlag> f) { return null; }
}
