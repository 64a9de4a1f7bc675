// Realm name that the first-commit code uses for the generated RelationshipSummaryModelRealmProxy (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

/**
 * Every method returns 0 or null, whereas Realm's generated proxy stores or copies the object.
 */
public class RelationshipSummaryModelRealmProxy {
  public static class RelationshipSummaryModelColumnInfo extends io.realm.internal.ColumnInfo { RelationshipSummaryModelColumnInfo() { super(0,false);} }
  public static long insertOrUpdate(Realm r, app.model.StoryStats o, java.util.Map<RealmModel,Long> c){return 0;}
  public static app.model.StoryStats copyOrUpdate(Realm r, RelationshipSummaryModelColumnInfo ci, app.model.StoryStats o, boolean u, java.util.Map<RealmModel, app.model.proxy.internal.RealmObjectProxy> cache, java.util.Set<ImportFlag> f){return null;}
  public static app.model.StoryStats createOrUpdateUsingJsonObject(Realm r, org.json.JSONObject j){return null;}
  public static app.model.StoryStats createDetachedCopy(app.model.StoryStats o, int a, int b, java.util.Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> c){return null;}
}
