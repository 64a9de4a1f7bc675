// Stand-in for io.realm.Realm (Realm Java): an in-memory store of the model objects themselves,
// one per configuration name, with the calls the app makes. Realm's native store cannot load here.
// The obfuscated and readable aliases above it (app.model.proxy.y_2, c0.e.y_2, app.model.proxy.Realm,
// app.model.proxy.BaseRealm, c0.e.a) only let the generated proxies compile.
package io.realm;

import android.content.Context;
import io.realm.exceptions.RealmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Realm extends app.model.proxy.y_2 implements java.io.Closeable {
  public RealmSchema o;

  /** The schema the generated proxies read; the stand-in keeps none. */
  @Override
  public RealmSchema u() {
    return o;
  }

  private static RealmConfiguration defaultConfiguration;

  final RealmStore store;
  private boolean closed;

  public interface Transaction {
    void execute(Realm realm);
  }

  Realm(RealmConfiguration config) {
    this.store = RealmStore.open(config);
  }

  public static void init(Context context) {
    if (defaultConfiguration == null) {
      defaultConfiguration = new RealmConfiguration.Builder().build();
    }
  }

  public static void setDefaultConfiguration(RealmConfiguration configuration) {
    defaultConfiguration = configuration;
  }

  /**
   * Each call builds a new Realm over the store shared under that file name. Realm instead hands
   * out one reference-counted instance per thread, and closing one instance here never closes
   * another.
   */
  public static Realm getDefaultInstance() {
    if (defaultConfiguration == null) {
      throw new IllegalStateException("Call Realm.init(Context) first");
    }
    return new Realm(defaultConfiguration);
  }

  public static Realm getInstance(RealmConfiguration configuration) {
    return new Realm(configuration);
  }

  public static boolean deleteRealm(RealmConfiguration configuration) {
    RealmStore.delete(configuration);
    return true;
  }

  public void close() {
    closed = true;
  }

  public boolean isClosed() {
    return closed;
  }

  /** All instances share the stored objects, so there is nothing to reload. */
  public void refresh() {
    checkOpen();
  }

  private void checkOpen() {
    if (closed) {
      throw new IllegalStateException("This Realm instance has already been closed");
    }
  }

  /**
   * Unlike Realm, there is no rollback: changes made before the transaction throws stay stored.
   * Writes are also accepted outside any transaction here, where Realm throws
   * IllegalStateException.
   */
  public void executeTransaction(Transaction transaction) {
    checkOpen();
    synchronized (store) {
      transaction.execute(this);
    }
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    checkOpen();
    return new RealmQuery<>(this, clazz);
  }

  public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey) {
    checkOpen();
    String pkField = RealmStore.primaryKeyOf(clazz);
    if (pkField == null) {
      throw new RealmException(clazz.getSimpleName() + " has no primary key");
    }
    if (store.find(clazz, primaryKey) != null) {
      throw new RealmException("Primary key value already exists: " + primaryKey);
    }
    E object = RealmStore.newInstance(clazz);
    Fields.set(object, pkField, primaryKey);
    store.put(object);
    return object;
  }

  public void insertOrUpdate(RealmModel object) {
    checkOpen();
    store.upsert(object, new IdentityHashMap<>());
  }

  public void insertOrUpdate(Collection<? extends RealmModel> objects) {
    checkOpen();
    Map<Object, Object> done = new IdentityHashMap<>();
    for (RealmModel object : objects) {
      store.upsert(object, done);
    }
  }

  /**
   * Classes without a primary key are accepted here, and each entry then adds a new object, where
   * Realm throws IllegalArgumentException.
   */
  public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
    checkOpen();
    try {
      JSONArray array = new JSONArray(json);
      for (int i = 0; i < array.length(); i++) {
        store.upsertJson(clazz, array.getJSONObject(i));
      }
    } catch (JSONException e) {
      throw new RealmException("Could not map JSON: " + e.getMessage());
    }
  }

  public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
    try {
      return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
    } catch (JSONException e) {
      throw new RealmException("Could not map JSON: " + e.getMessage());
    }
  }

  public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
    checkOpen();
    try {
      return store.upsertJson(clazz, json);
    } catch (JSONException e) {
      throw new RealmException("Could not map JSON: " + e.getMessage());
    }
  }

  /** A detached deep copy: later changes to either side do not reach the other. */
  public <E extends RealmModel> E copyFromRealm(E object) {
    return RealmStore.copy(object, new IdentityHashMap<>());
  }

  public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
    Map<Object, Object> copies = new IdentityHashMap<>();
    List<E> list = new ArrayList<>();
    for (E object : objects) {
      list.add(RealmStore.copy(object, copies));
    }
    return list;
  }

  public void delete(Class<? extends RealmModel> clazz) {
    checkOpen();
    store.clear(clazz);
  }

  public void deleteAll() {
    checkOpen();
    store.clearAll();
  }
}
