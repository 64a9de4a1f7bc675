/*
 * Maps MediaThumbnail's five fields onto a row of the Realm class "MediaModel": pk and type as
 * integers, thumbnail and media_url as strings, and height_scale as a double. An instance takes
 * its row, column indexes and state from the context copied in w(). Getters then read the row at
 * indexes held in MediaModelColumnInfo. Setters write through the row or, on the guarded path,
 * through its table. Static helpers copy objects into a realm, copy a row out to a new
 * MediaThumbnail, or fill a new object from JSON keys named like the columns.
 */
package app.model.proxy;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.MediaThumbnail;
import app.model.proxy.f0_2;
import app.model.proxy.h0_2;
import app.model.proxy.l0_2;
import app.model.proxy.o_2;
import app.model.proxy.x_2;
import app.model.proxy.y_2;

/**
 * Column names appear separately in the schema builder, MediaModelColumnInfo, toString and the
 * JSON keys, so renaming or adding a field means changing all of them together.
 */
public class MediaModelProxy extends MediaThumbnail
    implements c0.e.o1.n, MediaModelAccessors {

  /**
   * Each getter calls proxyState.d.a() before touching the row, so proxyState must already be set
   * by w().
   */
  @Override
  @SuppressWarnings("cast")
  public long getPk() {
    proxyState.d.a();
    return (long) proxyState.b.b(columnInfo.pkIndex);
  }

  /**
   * The column is read as an integer and narrowed to int; every writer in this class stores only
   * int values here, so the cast returns them unchanged.
   */
  @Override
  @SuppressWarnings("cast")
  public int getType() {
    proxyState.d.a();
    return (int) proxyState.b.b(columnInfo.typeIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public String getThumbnail() {
    proxyState.d.a();
    return (java.lang.String) proxyState.b.m(columnInfo.thumbnailIndex);
  }

  /**
   * With proxyState.a set, the write is dropped unless proxyState.e is true, and is then made
   * through the row's table at row.d() with a trailing true flag; otherwise proxyState.d.a() runs
   * and the row is written directly. A null value uses its own call on each path.
   */
  @Override
  public void setThumbnail(String value) {
    if (proxyState.a) {
      // default value of the field is used
      if (!proxyState.e) {
        return;
      }
      c0.e.o1.p_2 row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.thumbnailIndex, row.d(), true);
        return;
      }
      row.b()
          .a(columnInfo.thumbnailIndex, row.d(), value, true);
      return;
    }
    proxyState.d.a();
    if (value == null) {
      proxyState.b.h(columnInfo.thumbnailIndex);
      return;
    }
    proxyState.b.a(columnInfo.thumbnailIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getMediaUrl() {
    proxyState.d.a();
    return (java.lang.String) proxyState.b.m(columnInfo.mediaUrlIndex);
  }

  @Override
  public void setMediaUrl(String value) {
    if (proxyState.a) {
      // default value of the field is used
      if (!proxyState.e) {
        return;
      }
      c0.e.o1.p_2 row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.mediaUrlIndex, row.d(), true);
        return;
      }
      row.b()
          .a(columnInfo.mediaUrlIndex, row.d(), value, true);
      return;
    }
    proxyState.d.a();
    if (value == null) {
      proxyState.b.h(columnInfo.mediaUrlIndex);
      return;
    }
    proxyState.b.a(columnInfo.mediaUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public double getHeightScale() {
    proxyState.d.a();
    return (double) proxyState.b.j(columnInfo.heightScaleIndex);
  }

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * The integer and double properties get a final flag of true and the two strings false; these
   * names are the ones MediaModelColumnInfo resolves, so the two must stay in step.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("MediaModel", 5, 0);
    builder.a("pk", RealmFieldType.INTEGER, false, false, true);
    builder.a("type", RealmFieldType.INTEGER, false, false, true);
    builder.a("thumbnail", RealmFieldType.STRING, false, false, false);
    builder.a("media_url", RealmFieldType.STRING, false, false, false);
    builder.a("height_scale", RealmFieldType.DOUBLE, false, false, true);
    return builder.a();
  }

  /**
   * Both fields stay null until w() runs, and the getters, setters, equals and hashCode
   * dereference them.
   */
  public MediaModelColumnInfo columnInfo;
  public x_2<MediaThumbnail> proxyState;

  public MediaModelProxy() {
    proxyState.a();
  }

  /**
   * Copies from the context returned by c0.e.a.n.get(): its c becomes columnInfo, a becomes
   * proxyState.d, b the row, d proxyState.e and e proxyState.f. The early return keeps the first
   * context if w() is called again.
   */
  @Override
  public void w() {
    if (this.proxyState != null) {
      return;
    }
    final c0.e.a.c context = (c0.e.a.c) c0.e.a.n.get();
    this.columnInfo = (MediaModelColumnInfo) context.c;
    this.proxyState = new x_2<MediaThumbnail>(this);
    proxyState.d = context.a;
    proxyState.b = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  /**
   * Same guarded and direct paths as setThumbnail, with no null case because the value is a
   * primitive.
   */
  @Override
  public void setPk(long value) {
    if (proxyState.a) {
      // default value of the field is used
      if (!proxyState.e) {
        return;
      }
      c0.e.o1.p_2 row = proxyState.b;
      row.b().a(columnInfo.pkIndex, row.d(), value, true);
      return;
    }
    proxyState.d.a();
    proxyState.b.b(columnInfo.pkIndex, value);
  }

  @Override
  public void setType(int value) {
    if (proxyState.a) {
      // default value of the field is used
      if (!proxyState.e) {
        return;
      }
      c0.e.o1.p_2 row = proxyState.b;
      row.b().a(columnInfo.typeIndex, row.d(), value, true);
      return;
    }
    proxyState.d.a();
    proxyState.b.b(columnInfo.typeIndex, value);
  }

  /**
   * Like setPk, except that the direct write passes a double to proxyState.b.a instead of calling
   * b.
   */
  @Override
  public void setHeightScale(double value) {
    if (proxyState.a) {
      // default value of the field is used
      if (!proxyState.e) {
        return;
      }
      c0.e.o1.p_2 row = proxyState.b;
      row.b().a(columnInfo.heightScaleIndex, row.d(), value, true);
      return;
    }
    proxyState.d.a();
    proxyState.b.a(columnInfo.heightScaleIndex, value);
  }

  /**
   * copyOrUpdate, insert and insertList read d and b from this state on objects passed in, to
   * decide whether those objects already belong to the target realm.
   */
  @Override
  public x_2<?> x() {
    return proxyState;
  }

  /**
   * Two proxies are equal only when they share class, realm path, the w() result, version ID,
   * table name and row index, so the same row seen at two versions compares unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (MediaModelProxy.class != o.getClass()) return false;

    MediaModelProxy aModel = (MediaModelProxy) o;

    c0.e.a realm = this.proxyState.d;
    c0.e.a otherRealm = aModel.proxyState.d;
    String path = realm.h.c_3;
    String otherPath = otherRealm.h.c_3;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.w() != otherRealm.w()) return false;
    if (realm.j_2.getVersionID().equals(otherRealm.j_2.getVersionID()) == false) {
      return false;
    }

    String tableName = proxyState.b.b().c();
    String otherTableName = aModel.proxyState.b.b().c();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b.d() != aModel.proxyState.b.d()) return false;

    return true;
  }

  /**
   * Folds path, table name and row index with the 31-multiplier pattern. Version and w() are left
   * out, which still gives equal objects equal hashes, since equals checks those fields too.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d.h.c_3;
    String tableName = proxyState.b.b().c();
    long rowIndex = proxyState.b.d();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The row index is folded to 32 bits by XOR of its halves: 5 stays 5, while 4294967297 becomes
    // 4294967296 and casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  public static MediaModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MediaModelColumnInfo(schemaInfo);
  }

  /**
   * Returns the object itself when it is a proxy (not rejected by h0_2.a) in a realm with the same
   * path, and throws when that realm's g differs from the target's. Otherwise it returns a cached
   * copy, or writes the five getter values into a new row, wraps that row in a new MediaModelProxy
   * and caches it under the source object.
   */
  public static MediaThumbnail copyOrUpdate(y_2 realm, MediaModelColumnInfo columnInfo, MediaThumbnail object, boolean update, Map<f0_2, c0.e.o1.n> cache, Set<o_2> flags) {
    if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
      c0.e.o1.n objectProxy = (c0.e.o1.n) object;
      if (objectProxy.x().d != null) {
        c0.e.a otherRealm = objectProxy.x().d;
        if (otherRealm.g != realm.g) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h.c_3.equals(realm.h.c_3)) {
          return object;
        }
      }
    }
    c0.e.a.c objectContext = (c0.e.a.c) c0.e.a.n.get();
    // A hit returns the proxy made earlier for this source, so no second row is created.
    c0.e.o1.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MediaThumbnail) cachedRealmObject;
    }
    c0.e.o1.n cachedCopy = cache.get(object);
    MediaThumbnail realmObject;
    if (cachedCopy != null) {
      realmObject = (MediaThumbnail) cachedCopy;
    } else {
      Table table = realm.o.b(MediaThumbnail.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Primitive values are boxed for the builder. Indexes here come from the columnInfo
      // argument, while the new proxy gets its own from schema.f below.
      builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
      builder.a(columnInfo.typeIndex, Integer.valueOf(object.getType()));
      builder.a(columnInfo.thumbnailIndex, object.getThumbnail());
      builder.a(columnInfo.mediaUrlIndex, object.getMediaUrl());
      builder.a(columnInfo.heightScaleIndex, Double.valueOf(object.getHeightScale()));
      UncheckedRow row = builder.a();
      // The new proxy picks up realm, row and column info from the thread-local context.
      c0.e.a.c context = (c0.e.a.c) c0.e.a.n.get();
      l0_2 schema = realm.u();
      schema.a();
      c0.e.o1.c rowColumnInfo = schema.f.a(MediaThumbnail.class);
      List<String> excludeFields = Collections.emptyList();
      // These are the values w() copies into a proxy; here the row is the one just built and the
      // excluded-field list is empty.
      context.a = realm;
      context.b = row;
      context.c = rowColumnInfo;
      context.d = false;
      context.e = excludeFields;
      realmObject = new MediaModelProxy();
      context.a();
      ((Map) cache).put(object, realmObject);
    }
    return realmObject;
  }

  /**
   * Writes the object into a new row with native setters and returns its row index. A proxy
   * already in a realm with the same path is not written; its existing row index is returned
   * instead.
   */
  public static long insert(y_2 realm, MediaThumbnail object, Map<f0_2, Long> cache) {
    if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
      c0.e.o1.n objectProxy = (c0.e.o1.n) object;
      if (objectProxy.x().d != null && objectProxy.x().d.h.c_3.equals(realm.h.c_3)) {
        return objectProxy.x().b.d();
      }
    }
    Table table = realm.o.b(MediaThumbnail.class);
    long tableNativePtr = table.f;
    l0_2 schema = realm.o;
    schema.a();
    MediaModelColumnInfo columnInfo = (MediaModelColumnInfo) schema.f.a(MediaThumbnail.class);
    long pkColumnIndex = columnInfo.pkIndex;
    long rowIndex = OsObject.createRow(table);
    // The mapping is stored as soon as the row exists, before any column is written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, object.getPk(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
    String realmGet$thumbnail = object.getThumbnail();
    // A null string is written with nativeSetNull rather than skipped, so the column holds an
    // explicit null.
    if (realmGet$thumbnail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
    }
    String realmGet$mediaUrl = object.getMediaUrl();
    if (realmGet$mediaUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, realmGet$mediaUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.heightScaleIndex, rowIndex, object.getHeightScale(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert: the table and column info are resolved once, then objects are written in
   * iteration order. Objects already in cache are skipped, so an iterator yielding a, b, a writes
   * two rows. A proxy in a realm with the same path only adds its existing row index to cache.
   * Callers read the row indexes from cache, since nothing is returned.
   */
  public static void insertList(y_2 realm, Iterator<? extends f0_2> objects, Map<f0_2, Long> cache) {
    Table table = realm.o.b(MediaThumbnail.class);
    long tableNativePtr = table.f;
    l0_2 schema = realm.o;
    schema.a();
    MediaModelColumnInfo columnInfo = (MediaModelColumnInfo) schema.f.a(MediaThumbnail.class);
    long pkColumnIndex = columnInfo.pkIndex;
    MediaThumbnail object = null;
    while (objects.hasNext()) {
      object = (MediaThumbnail) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
        c0.e.o1.n objectProxy = (c0.e.o1.n) object;
        if (objectProxy.x().d != null && objectProxy.x().d.h.c_3.equals(realm.h.c_3)) {
          cache.put(object, objectProxy.x().b.d());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, object.getPk(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType(), false);
      String realmGet$thumbnail = object.getThumbnail();
      if (realmGet$thumbnail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, realmGet$thumbnail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailIndex, rowIndex, false);
      }
      String realmGet$mediaUrl = object.getMediaUrl();
      if (realmGet$mediaUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, realmGet$mediaUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.heightScaleIndex, rowIndex, object.getHeightScale(), false);
    }
  }

  /**
   * Builds a plain MediaThumbnail holding the row's five values, or returns null for a null input
   * or when currentDepth exceeds maxDepth. The cache stores each copy with the depth it was made
   * at, so a source met again yields the same instance.
   */
  public static MediaThumbnail createDetachedCopy(MediaThumbnail realmObject, int currentDepth, int maxDepth, Map<f0_2, c0.e.o1.n.a<f0_2>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache.
    c0.e.o1.n.a<f0_2> cachedObject = cache.get(realmObject);
    MediaThumbnail unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MediaThumbnail();
      cache.put(realmObject, new c0.e.o1.n.a<f0_2>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Example: a copy cached at depth 2 is returned as is when met at depth 2 or 3. When met
        // at depth 1, its stored depth drops to 1 and its fields are copied again below.
        return (MediaThumbnail) cachedObject.b;
      } else {
        unmanagedObject = (MediaThumbnail) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.setPk(realmObject.getPk());
    unmanagedObject.setType(realmObject.getType());
    unmanagedObject.setThumbnail(realmObject.getThumbnail());
    unmanagedObject.setMediaUrl(realmObject.getMediaUrl());
    unmanagedObject.setHeightScale(realmObject.getHeightScale());
    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" when h0_2.b(this) is false. Otherwise pk 1, type 2, no thumbnail,
   * media_url "u" and height_scale 1.5 give MediaModel =
   * proxy[{pk:1},{type:2},{thumbnail:null},{media_url:u},{height_scale:1.5}].
   */
  @Override
  public String toString() {
    if (!h0_2.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MediaModel = proxy[");
    stringBuilder.append("{pk:");
    stringBuilder.append(getPk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thumbnail:");
    stringBuilder.append(getThumbnail() != null ? getThumbnail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media_url:");
    stringBuilder.append(getMediaUrl() != null ? getMediaUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{height_scale:");
    stringBuilder.append(getHeightScale());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Creates the object through realm.a before reading any key, then sets only the keys present;
   * absent keys leave the new object's values as created. An explicit null for pk, type or
   * height_scale throws IllegalArgumentException after creation, while a null thumbnail or
   * media_url is stored as null. For example, {"pk":7,"media_url":null} sets pk to 7 and media_url
   * to null. Values org.json cannot convert raise JSONException.
   */
  public static MediaThumbnail createOrUpdateUsingJsonObject(y_2 realm, JSONObject json)
      throws JSONException {
    MediaThumbnail obj = realm.a(MediaThumbnail.class, true, Collections.<String>emptyList());
    if (json.has("pk")) {
      if (json.isNull("pk")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pk' to null.");
      } else {
        obj.setPk((long) json.getLong("pk"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
      } else {
        obj.setType((int) json.getInt("type"));
      }
    }
    if (json.has("thumbnail")) {
      if (json.isNull("thumbnail")) {
        obj.setThumbnail(null);
      } else {
        obj.setThumbnail((String) json.getString("thumbnail"));
      }
    }
    if (json.has("media_url")) {
      if (json.isNull("media_url")) {
        obj.setMediaUrl(null);
      } else {
        obj.setMediaUrl((String) json.getString("media_url"));
      }
    }
    if (json.has("height_scale")) {
      if (json.isNull("height_scale")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'height_scale' to null.");
      } else {
        obj.setHeightScale((double) json.getDouble("height_scale"));
      }
    }
    return obj;
  }

  /**
   * Holds one column index per field, looked up by name in the "MediaModel" schema; accessors, the
   * object builder and the native setters all address columns through these values.
   */
  public static final class MediaModelColumnInfo extends c0.e.o1.c {
    public long pkIndex;
    public long typeIndex;
    public long thumbnailIndex;
    public long mediaUrlIndex;
    public long heightScaleIndex;

    public MediaModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(5, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MediaModel");
      // Lookups use the snake_case schema names, so media_url and height_scale must match
      // createExpectedObjectSchemaInfo.
      this.pkIndex = a("pk", "pk", objectSchemaInfo);
      this.typeIndex = a("type", "type", objectSchemaInfo);
      this.thumbnailIndex = a("thumbnail", "thumbnail", objectSchemaInfo);
      this.mediaUrlIndex = a("media_url", "media_url", objectSchemaInfo);
      this.heightScaleIndex = a("height_scale", "height_scale", objectSchemaInfo);
    }

    /**
     * Copies all five indexes from src into dst. Both must be MediaModelColumnInfo or the casts
     * throw ClassCastException, and a new field needs its own line here.
     */
    @Override
    public final void a(c0.e.o1.c src, c0.e.o1.c dst) {
      final MediaModelColumnInfo srcInfo = (MediaModelColumnInfo) src;
      final MediaModelColumnInfo dstInfo = (MediaModelColumnInfo) dst;
      dstInfo.pkIndex = srcInfo.pkIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.thumbnailIndex = srcInfo.thumbnailIndex;
      dstInfo.mediaUrlIndex = srcInfo.mediaUrlIndex;
      dstInfo.heightScaleIndex = srcInfo.heightScaleIndex;
    }
  }
}
