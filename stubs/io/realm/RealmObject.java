// Stand-in for io.realm.RealmObject (Realm Java): base of the model classes; app.model.proxy.h0_2
// is its obfuscated alias. isValid is false once the stored object was deleted.
package io.realm;

public abstract class RealmObject implements app.model.proxy.f0_2 {
  transient boolean realmDeleted;

  public static boolean isValid(Object object) {
    return object != null && !(object instanceof RealmObject && ((RealmObject) object).realmDeleted);
  }

  /**
   * Always false here, because nothing is ever frozen; Realm reports frozen objects as frozen.
   */
  public static boolean isFrozen(Object object) {
    return false;
  }

  /** Alias of isFrozen used by the generated proxies. */
  public static boolean a(Object object) {
    return isFrozen(object);
  }

  /** Alias of isValid used by the generated proxies. */
  public static boolean b(Object object) {
    return isValid(object);
  }
}
