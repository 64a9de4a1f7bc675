// Stand-in for io.realm.ProxyState (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

/**
 * All getters return null or false and all setters and checks do nothing, where Realm's ProxyState
 * keeps the object's realm and row.
 */
public class ProxyState<E> {
  public ProxyState(E model) {}
  public boolean a; public app.model.proxy.internal.Row b; public app.model.proxy.BaseRealm d; public boolean e; public java.util.List<String> f;
  public void a() {}
  public void a(Object linked) {}

  public app.model.proxy.BaseRealm realm; public app.model.proxy.internal.Row row; public boolean acceptDefaultValue, underConstruction; public java.util.List<String> excludeFields;
  public app.model.proxy.internal.Row getRow$realm(){return null;} public app.model.proxy.BaseRealm getRealm$realm(){return null;}
  public boolean isUnderConstruction(){return false;} public boolean getAcceptDefaultValue$realm(){return false;} public java.util.List<String> getExcludeFields$realm(){return null;}
  public void setConstructionFinished(){} public void setRealm$realm(app.model.proxy.BaseRealm r){} public void setRow$realm(io.realm.internal.Row r){} public void setAcceptDefaultValue$realm(boolean b){} public void setExcludeFields$realm(java.util.List<String> l){}
  public void checkValidObject(Object o){}
}
