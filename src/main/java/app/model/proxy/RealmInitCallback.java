/*
 * On initialization, wraps the given shared realm in a new y_2 and passes it to the callback
 * stored at construction.
 */
package app.model.proxy;

import io.realm.internal.OsSharedRealm;

import app.model.proxy.y_2;

public class RealmInitCallback implements OsSharedRealm.InitializationCallback {

  public final y_2.a callback;

  public RealmInitCallback(c0.e.a realm, y_2.a callback) {
    this.callback = callback;
  }

  @Override
  public void onInit(OsSharedRealm osSharedRealm) {
    final y_2 newRealm = new y_2(osSharedRealm);
    callback.a(newRealm);
  }
}
