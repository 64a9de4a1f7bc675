/*
 * Runs up to two steps in order: if file is non-null, a0_2.a with realm.d and file; then, if
 * deleteRealm is set, realm.c(), a static call on c0.e.o1.j, and a0_2.a with lockPath and a File
 * for it.
 */
package app.model.proxy;

import java.io.File;

import app.model.proxy.a0_2;
import app.model.proxy.c0_2;

public class RealmDeleteTask implements Runnable {

  public final File file;
  public final c0_2 realm;
  public final boolean deleteRealm;
  public final String lockPath;

  public RealmDeleteTask(File file, c0_2 realm, boolean deleteRealm, String lockPath) {
    this.file = file;
    this.realm = realm;
    this.deleteRealm = deleteRealm;
    this.lockPath = lockPath;
  }
  @Override public void run() {
    if (file != null) {
      a0_2.a(realm.d, file);
    }
    if (deleteRealm) {
      realm.c();
      c0.e.o1.j.a(false).d();
      File lockFile = new File(lockPath);
      a0_2.a(lockPath, lockFile);
    }
  }
}
