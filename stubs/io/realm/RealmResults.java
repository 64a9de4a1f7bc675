// Stand-in for io.realm.RealmResults (Realm Java): the stored objects a query found, in order.
package io.realm;

import io.reactivex.Flowable;
import java.util.List;

public class RealmResults<E> extends app.model.proxy.k0_2<E> {
  private final Realm realm;
  private final List<E> items;

  /**
   * A fixed list: unlike Realm's live results, later writes never change it.
   */
  RealmResults(Realm realm, List<E> items) {
    this.realm = realm;
    this.items = items;
  }

  @Override
  public E get(int index) {
    return items.get(index);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Override
  public boolean isLoaded() {
    return true;
  }

  public boolean isValid() {
    return !realm.isClosed();
  }

  /** Emits these results once; the stand-in sends no later change notifications. */
  public Flowable<RealmResults<E>> asFlowable() {
    return Flowable.just(this);
  }
}
