package app.map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map wrapper whose key lookups ignore case. Updates go to the wrapped map.
 */
public final class CaseInsensitiveMap<V> implements Map, KMutableMap {

   /**
    * This is the backing map. Keys keep their stored casing, and every write lands here.
    */
   public final Map<String, V> map;

   /**
    * Create a new case insensitive map based on the provided map. Any updates to this
    * map will go to the passed map.
    * @param map Map to use
    */
   public CaseInsensitiveMap(final Map<String, V> map) {
      // A null map is rejected before anything is stored.
      if (map == null) {
         Intrinsics.checkParameterIsNotNull(map, "map");
         throw null;
      }
      this.map = map;
   }

   /**
    * Returns true if some key matches the given key, ignoring case.
    *
    * @param obj Key
    * @return True if there is a map entry for the key
    */
   @Override
   public final boolean containsKey(final Object obj) {
      // Non-String keys never match. Each lookup scans every key, so cost grows with size.
      if (obj instanceof String) {
         String key = (String)obj;
         if (key == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
         }
         Set<String> k = map.keySet();
         boolean has_key = false;
         for (String key2 : k) {
            if (StringsKt.equals(key2, key, true)) {
               has_key = true;
               break;
            }
         }
         return has_key;
      } else {
         return false;
      }
   }

   /**
    * Returns the backing map's view, so keys appear in their stored casing.
    */
   @Override
   public final Set<Map.Entry<String, V>> entrySet() {
      return map.entrySet();
   }

   /**
    * Returns the value of the first entry whose key matches the given key,
    * ignoring case, or null if there is none.
    *
    * @param obj The case insensitive key
    * @return The corresponding value
    */
   @Override
   public final V get(final Object obj) {
      // Matches are gathered in the backing map's iteration order, so with both "A" and "a"
      // present, that order decides the result.
      V ret = null;
      if (obj instanceof String) {
         String string = (String)obj;
         if (string == null) {
            Intrinsics.checkParameterIsNotNull(string, "key");
         }
         Map<String, V> map = this.map;
         Map<String, V> m = new LinkedHashMap<String, V>();
         for (Map.Entry<String, V> entry : map.entrySet()) {
            if (StringsKt.equals(entry.getKey(), string, true)) {
               m.put(entry.getKey(), entry.getValue());
            }
         }
         ArrayList<V> list = new ArrayList<V>(m.size());
         for (Map.Entry<String, V> entry : m.entrySet()) {
            list.add(entry.getValue());
         }
         ret = (V) CollectionsKt.firstOrNull(list);
      }
      return ret;
   }

   @Override
   public final Set<String> keySet() {
      return map.keySet();
   }

   /**
    * Associates the given key name to the given value in the underlying
    * map.
    *
    * @param key The name of the key
    * @param value The value of the map entry
    * @return the previous value of the key, or null if no such existed
    */
   @Override
   public Object put(final Object key, final Object value) {
      if (key == null) {
         Intrinsics.checkParameterIsNotNull(key, "key");
         throw null;
      }
      // make sure the key does not already exist with a different casing
      V oldVal = remove(key);
      // A non-String key passes through remove untouched and then fails this cast.
      map.put((String)key, (V)value);
      // For example, put("KEY", 2) after put("key", 1) returns 1 and leaves only "KEY".
      return oldVal;
   }

   @Override
   public void putAll(final Map from) {
      if (from == null) {
         Intrinsics.checkParameterIsNotNull(from, "from");
         throw null;
      }
      // Each entry goes through put, so keys in from that differ only by case collapse to the last
      // one.
      for (Map.Entry<? extends String, ? extends V> entry : ((Map<? extends String, ? extends V>)from)
            .entrySet()) {
         put((String)entry.getKey(), (V)entry.getValue());
      }
   }

   @Override
   public final V remove(final Object key) {
      V ret = null;
      if (key instanceof String) {
         String string = (String)key;
         if (string == null) {
            Intrinsics.checkParameterIsNotNull(key, "key");
         }
         Map<String, V> map = this.map;
         Map<String, V> m = new LinkedHashMap<String, V>();
         for (Map.Entry<String, V> entry : map.entrySet()) {
            if (StringsKt.equals(entry.getKey(), string, true)) {
               m.put(entry.getKey(), entry.getValue());
            }
         }
         ArrayList<String> list = new ArrayList<String>(m.size());
         for (Map.Entry<String, V> entry2 : m.entrySet()) {
            list.add(entry2.getKey());
         }
         // Only the first matching casing is removed; other case variants written straight to the
         // backing map stay.
         String targetName = (String) CollectionsKt.firstOrNull(list);
         if (targetName != null) {
            ret = map.remove(targetName);
         }
      }
      return ret;
   }

   @Override
   public final int size() {
      return map.size();
   }

   @Override
   public final Collection<V> values() {
      return map.values();
   }

   @Override
   public void clear() {
      map.clear();
   }

   @Override
   public boolean containsValue(final Object obj) {
      return map.containsValue(obj);
   }

   @Override
   public boolean isEmpty() {
      return map.isEmpty();
   }

   @Override
   public String toString() {
      return map.toString();
   }
}
