// Stand-in for io.realm.RealmList (Realm Java): a plain list held by a model object. Its aliases
// app.model.proxy.RealmList, app.model.proxy.d0_2 and c0.e.d0_2 sit above it.
package io.realm;

public class RealmList<E> extends c0.e.d0_2<E> {
  public RealmList() {}

  /**
   * Its arguments are ignored, unlike Realm's constructor for a managed list.
   */
  public RealmList(Class<E> c, io.realm.internal.OsList l, c0.e.a r) {}
}
