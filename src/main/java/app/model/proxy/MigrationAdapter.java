/*
 * Passes a migration request to the held migration, cast to e.a, with an i wrapping the shared
 * realm and both version numbers.
 */
package app.model.proxy;

import io.realm.internal.OsSharedRealm;

import app.model.proxy.e;
import app.model.proxy.e0_2;
import app.model.proxy.i;

public class MigrationAdapter implements OsSharedRealm.MigrationCallback {

  public final e0_2 migration;

  public MigrationAdapter(e0_2 migration) {
    this.migration = migration;
  }

  @Override
  public void onMigrationNeeded(OsSharedRealm osSharedRealm, long oldVersion, long newVersion) {
    ((e.a) migration).a(new i(osSharedRealm), oldVersion, newVersion);
  }
}
