// Part of the in-memory Realm stand-in (not a Realm class): the stored model objects of one
// configuration, per class, with a primary-key index. The table of primary keys is what Realm's
// generated mediator knows from the models' schemas (the proxies' schema builders).
package io.realm;

import io.realm.exceptions.RealmException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Objects live only in process memory, keyed by configuration file name, and are gone when the
 * process ends, unlike Realm's file on disk.
 */
final class RealmStore {
  private static final Map<String, String> PRIMARY_KEYS = new HashMap<>();

  static {
    // Only these classes have a primary key here, where Realm reads @PrimaryKey from the model.
    // For any other class, createObject throws and every upsert adds a new object.
    PRIMARY_KEYS.put("app.model.StoryConfig", "userPk");
    PRIMARY_KEYS.put("app.model.Profile", "pk");
    PRIMARY_KEYS.put("app.model.UserSummary", "pk");
    PRIMARY_KEYS.put("app.model.UserDetails", "pk");
    PRIMARY_KEYS.put("app.model.StoryItem", "pk");
    PRIMARY_KEYS.put("app.model.MediaComment", "pk");
  }

  private static final Map<String, RealmStore> STORES = new HashMap<>();

  private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
  private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
  private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());

  static synchronized RealmStore open(RealmConfiguration config) {
    return STORES.computeIfAbsent(config.getRealmFileName(), name -> new RealmStore());
  }

  static synchronized void delete(RealmConfiguration config) {
    RealmStore store = STORES.remove(config.getRealmFileName());
    if (store != null) {
      store.clearAll();
    }
  }

  static String primaryKeyOf(Class<?> clazz) {
    return PRIMARY_KEYS.get(clazz.getName());
  }

  static <E> E newInstance(Class<E> clazz) {
    try {
      Constructor<E> constructor = clazz.getDeclaredConstructor();
      constructor.setAccessible(true);
      return constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new RealmException("Could not create " + clazz.getName() + ": " + e);
    }
  }

  private static Object key(Object value) {
    return value instanceof Number ? (Object) ((Number) value).longValue() : value;
  }

  synchronized List<Object> all(Class<?> clazz) {
    List<Object> table = tables.get(clazz);
    return table == null ? new ArrayList<>() : new ArrayList<>(table);
  }

  synchronized Object find(Class<?> clazz, Object primaryKey) {
    Map<Object, Object> index = keys.get(clazz);
    return index == null ? null : index.get(key(primaryKey));
  }

  synchronized void put(Object object) {
    Class<?> clazz = object.getClass();
    tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
    managed.add(object);
    String pk = primaryKeyOf(clazz);
    if (pk != null) {
      // The index keeps the key the object had when it was stored. Realm throws on changing a
      // stored primary key, but here a later setter call leaves find looking under the old key.
      keys.computeIfAbsent(clazz, c -> new HashMap<>()).put(key(Fields.get(object, pk)), object);
    }
  }

  /** Stores a copy of the object (or updates the stored one with the same primary key), links included. */
  @SuppressWarnings("unchecked")
  synchronized <E> E upsert(E object, Map<Object, Object> done) {
    if (object == null || managed.contains(object)) {
      return object;
    }
    if (done.containsKey(object)) {
      return (E) done.get(object);
    }
    Class<?> clazz = object.getClass();
    String pk = primaryKeyOf(clazz);
    Object target = pk == null ? null : find(clazz, Fields.get(object, pk));
    boolean fresh = target == null;
    if (fresh) {
      target = newInstance(clazz);
    }
    done.put(object, target);
    for (Field field : fields(clazz)) {
      set(field, target, stored(get(field, object), done));
    }
    if (fresh) {
      put(target);
    }
    return (E) target;
  }

  private Object stored(Object value, Map<Object, Object> done) {
    if (value instanceof RealmModel) {
      return upsert(value, done);
    }
    if (value instanceof RealmList) {
      RealmList<Object> list = new RealmList<>();
      for (Object element : (List<?>) value) {
        list.add(element instanceof RealmModel ? upsert(element, done) : element);
      }
      return list;
    }
    return value;
  }

  /** Creates or updates one object from JSON whose keys are the schema's column names. */
  synchronized <E> E upsertJson(Class<E> clazz, JSONObject json) throws JSONException {
    String pk = primaryKeyOf(clazz);
    Object target = null;
    if (pk != null && json.has(pk) && !json.isNull(pk)) {
      target = find(clazz, Fields.convert(json.get(pk), Fields.type(clazz, pk)));
    }
    boolean fresh = target == null;
    if (fresh) {
      target = newInstance(clazz);
    }
    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
      String column = it.next();
      Class<?> type = Fields.type(clazz, column);
      if (type == null) {
        continue;
      }
      Object value = json.isNull(column) ? null : json.get(column);
      if (value instanceof JSONObject) {
        value = upsertJson(type, (JSONObject) value);
      } else if (value instanceof JSONArray) {
        Class<?> element = Fields.elementType(clazz, column);
        RealmList<Object> list = new RealmList<>();
        JSONArray array = (JSONArray) value;
        for (int i = 0; i < array.length(); i++) {
          Object item = array.get(i);
          list.add(item instanceof JSONObject ? upsertJson(element, (JSONObject) item) : item);
        }
        value = list;
      }
      Fields.set(target, column, value);
    }
    if (fresh) {
      put(target);
    }
    return clazz.cast(target);
  }

  /** A detached deep copy of a model object. */
  @SuppressWarnings("unchecked")
  static <E> E copy(E object, Map<Object, Object> copies) {
    if (object == null) {
      return null;
    }
    if (copies.containsKey(object)) {
      return (E) copies.get(object);
    }
    Object copy = newInstance(object.getClass());
    copies.put(object, copy);
    for (Field field : fields(object.getClass())) {
      Object value = get(field, object);
      if (value instanceof RealmModel) {
        value = copy(value, copies);
      } else if (value instanceof RealmList) {
        RealmList<Object> list = new RealmList<>();
        for (Object element : (List<?>) value) {
          list.add(element instanceof RealmModel ? copy(element, copies) : element);
        }
        value = list;
      }
      set(field, copy, value);
    }
    return (E) copy;
  }

  /**
   * Other stored objects keep their links and list entries pointing at the removed objects, where
   * Realm sets such links to null and drops them from lists.
   */
  synchronized void clear(Class<?> clazz) {
    List<Object> table = tables.remove(clazz);
    keys.remove(clazz);
    if (table != null) {
      for (Object object : table) {
        managed.remove(object);
        if (object instanceof RealmObject) {
          ((RealmObject) object).realmDeleted = true;
        }
      }
    }
  }

  synchronized void clearAll() {
    for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
      clear(clazz);
    }
  }

  private static List<Field> fields(Class<?> clazz) {
    List<Field> list = new ArrayList<>();
    for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
          field.setAccessible(true);
          list.add(field);
        }
      }
    }
    return list;
  }

  private static Object get(Field field, Object object) {
    try {
      return field.get(object);
    } catch (IllegalAccessException e) {
      throw new RealmException(e.toString());
    }
  }

  private static void set(Field field, Object object, Object value) {
    try {
      field.set(object, value);
    } catch (IllegalAccessException e) {
      throw new RealmException(e.toString());
    }
  }
}
