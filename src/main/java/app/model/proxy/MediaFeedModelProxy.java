/*
 * Binds MediaCollection objects to rows of a Realm table registered as "MediaFeedModel" with seven
 * columns. Getters and setters read and write the bound row through proxyState, using column
 * indexes held in MediaFeedModelColumnInfo. The media link list is wrapped once and cached in
 * mediaList. The static copyOrUpdate, insert, insertList, createDetachedCopy and
 * createOrUpdateUsingJsonObject move objects between unmanaged and stored form and recurse into
 * MediaModelProxy for each media element. The copy and insert methods share a per-call cache map,
 * so an object met twice is handled once. proxyState and columnInfo are filled by w() from the
 * context held in c0.e.a.n, and every accessor dereferences them.
 */
package app.model.proxy;

import app.model.proxy.d0_2;
import app.model.proxy.f0_2;
import app.model.proxy.h0_2;
import app.model.proxy.l0_2;
import app.model.proxy.o_2;
import app.model.proxy.x_2;
import app.model.proxy.y_2;
import c0.e.o1.p_2;
import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model.MediaCollection;
import app.model.MediaThumbnail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaFeedModelProxy extends MediaCollection
    implements c0.e.o1.n, MediaFeedModelAccess {

  /**
   * Holds the column index of each of the seven MediaFeedModel fields, resolved by field name once
   * per schema so accessors can index columns directly.
   */
  public static final class MediaFeedModelColumnInfo extends c0.e.o1.c {
    public long idIndex;
    public long pkIndex;
    public long usernameIndex;
    public long mediaIndex;
    public long likeCountIndex;
    public long commentCountIndex;
    public long textIndex;

    public MediaFeedModelColumnInfo(OsSchemaInfo schemaInfo) {
      // The 7 matches the seven columns resolved below and the seven fields declared in the static
      // schema.
      super(7, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MediaFeedModel");
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.pkIndex = a("pk", "pk", objectSchemaInfo);
      this.usernameIndex = a("username", "username", objectSchemaInfo);
      this.mediaIndex = a("media", "media", objectSchemaInfo);
      this.likeCountIndex = a("likeCount", "likeCount", objectSchemaInfo);
      this.commentCountIndex = a("commentCount", "commentCount", objectSchemaInfo);
      this.textIndex = a("text", "text", objectSchemaInfo);
    }

    /**
     * Copies all seven indexes from src into dst; both arguments must be MediaFeedModelColumnInfo
     * instances, or the casts throw ClassCastException.
     */
    @Override
    public final void a(c0.e.o1.c rawSrc, c0.e.o1.c rawDst) {
      final MediaFeedModelColumnInfo src = (MediaFeedModelColumnInfo) rawSrc;
      final MediaFeedModelColumnInfo dst = (MediaFeedModelColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.pkIndex = src.pkIndex;
      dst.usernameIndex = src.usernameIndex;
      dst.mediaIndex = src.mediaIndex;
      dst.likeCountIndex = src.likeCountIndex;
      dst.commentCountIndex = src.commentCountIndex;
      dst.textIndex = src.textIndex;
    }
  }

  /**
   * Describes the stored layout: the Java type MediaCollection is registered under the name
   * MediaFeedModel, and media is a list linking to the MediaModel table, whose rows are read here
   * as MediaThumbnail.
   */
  public static final OsObjectSchemaInfo schemaInfo;
  static {
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("MediaFeedModel", 7, 0);
    builder.a("id", RealmFieldType.STRING, false, false, false);
    // The final flag is true only for pk, likeCount and commentCount, the three long fields that
    // createOrUpdateUsingJsonObject refuses to set to null.
    builder.a("pk", RealmFieldType.INTEGER, false, false, true);
    builder.a("username", RealmFieldType.STRING, false, false, false);
    builder.a("media", RealmFieldType.LIST, "MediaModel");
    builder.a("likeCount", RealmFieldType.INTEGER, false, false, true);
    builder.a("commentCount", RealmFieldType.INTEGER, false, false, true);
    builder.a("text", RealmFieldType.STRING, false, false, false);
    schemaInfo = builder.a();
  }

  /**
   * Like every getter here, calls proxyState.d.a() before touching the row; string columns are
   * read with m and long columns with b, at the index taken from columnInfo.
   */
  @Override
  public String getText() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.textIndex);
  }

  @Override
  public long getLikeCount() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.likeCountIndex);
  }

  /**
   * Every setter here has two paths. When proxyState.a is set, the write goes through the row's
   * table using the row index from d(), and it is silently dropped if proxyState.e is false.
   * Otherwise proxyState.d.a() runs first and the value is written on the row itself.
   */
  @Override
  public void setPk(long value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      row$realm.b().a(columnInfo.pkIndex, row$realm.d(), value, true);
      return;
    }

    proxyState.d.a();

    proxyState.b.b(columnInfo.pkIndex, value);
  }

  @Override
  public long getPk() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.pkIndex);
  }

  /**
   * Two proxies are equal only when every check passes, in this order: the strings read as path
   * (both null counts as a match), the values of w() on both realms, the version IDs, the table
   * names and finally the row indexes. An object of any other class, subclasses included, is
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || MediaFeedModelProxy.class != o.getClass()) return false;
    MediaFeedModelProxy aMediaFeedModel = (MediaFeedModelProxy) o;
    final c0.e.a realm = this.proxyState.d;
    final c0.e.a otherRealm = aMediaFeedModel.proxyState.d;
    String path = realm.h.c_3;
    String otherPath = otherRealm.h.c_3;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.w() != otherRealm.w()) return false;
    if (!realm.j_2.getVersionID().equals(otherRealm.j_2.getVersionID())) return false;

    String tableName = proxyState.b.b().c();
    String otherTableName = aMediaFeedModel.proxyState.b.b().c();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b.d() != aMediaFeedModel.proxyState.b.d()) return false;

    return true;
  }

  @Override
  public String getUsername() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.usernameIndex);
  }

  @Override
  public void setCommentCount(long value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      row$realm.b().a(columnInfo.commentCountIndex, row$realm.d(), value, true);
      return;
    }

    proxyState.d.a();

    proxyState.b.b(columnInfo.commentCountIndex, value);
  }

  /**
   * Folds only values that equal proxies also share (path string, table name, row index), so it
   * agrees with equals. With both strings null and row index 5, result is 17*31*31 + 5 = 16342;
   * for row index 4294967297 the high and low halves (1 and 1) cancel, so the last term is 0.
   */
  @Override
  public int hashCode() {
    final x_2<MediaCollection> state = proxyState;
    String realmName = state.d.h.c_3;
    String tableName = state.b.b().c();
    long rowIndex = proxyState.b.d();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void setLikeCount(long value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      row$realm.b().a(columnInfo.likeCountIndex, row$realm.d(), value, true);
      return;
    }

    proxyState.d.a();

    proxyState.b.b(columnInfo.likeCountIndex, value);
  }

  @Override
  public String getId() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.idIndex);
  }

  @Override
  public long getCommentCount() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.commentCountIndex);
  }

  /**
   * A null text takes a separate call on each path (the table's a without a value, or the row's h)
   * instead of passing null through; any other value is written as given.
   */
  @Override
  public void setText(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      if (value == null) {
        row$realm.b().a(columnInfo.textIndex, row$realm.d(), true);
      } else {
        row$realm.b().a(columnInfo.textIndex, row$realm.d(), value, true);
      }
      return;
    }

    proxyState.d.a();

    if (value == null) {
      proxyState.b.h(columnInfo.textIndex);
    } else {
      proxyState.b.a(columnInfo.textIndex, value);
    }
  }

  @Override
  public void setId(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      if (value == null) {
        row$realm.b().a(columnInfo.idIndex, row$realm.d(), true);
      } else {
        row$realm.b().a(columnInfo.idIndex, row$realm.d(), value, true);
      }
      return;
    }

    proxyState.d.a();

    if (value == null) {
      proxyState.b.h(columnInfo.idIndex);
    } else {
      proxyState.b.a(columnInfo.idIndex, value);
    }
  }

  @Override
  public void setUsername(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final p_2 row$realm = proxyState.b;
      if (value == null) {
        row$realm.b().a(columnInfo.usernameIndex, row$realm.d(), true);
      } else {
        row$realm.b().a(columnInfo.usernameIndex, row$realm.d(), value, true);
      }
      return;
    }

    proxyState.d.a();

    if (value == null) {
      proxyState.b.h(columnInfo.usernameIndex);
    } else {
      proxyState.b.a(columnInfo.usernameIndex, value);
    }
  }

  /**
   * The OsList for the media column is wrapped only on the first call; later calls return that
   * same d0_2 instance, so changes made through it are visible to every caller holding it.
   */
  @Override
  public d0_2<MediaThumbnail> getMedia() {
    proxyState.d.a();
    // use the cached value if available
    if (mediaList != null) {
      return mediaList;
    } else {
      OsList osList = proxyState.b.c(columnInfo.mediaIndex);
      mediaList = new d0_2<MediaThumbnail>(MediaThumbnail.class, osList, proxyState.d);
      return mediaList;
    }
  }

  /**
   * A null value leaves the stored media list empty; otherwise the stored list ends up holding the
   * rows of value's elements in value's order.
   */
  @Override
  public void setMedia(d0_2<MediaThumbnail> value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      // proxyState.f is filled from the context's e field in w(); copyOrUpdate sets that field to
      // an empty list, so this early return applies only when media is named in that list.
      if (proxyState.f.contains("media")) {
        return;
      }
      // copy unmanaged items into the Realm before linking them
      if (value != null && !value.c()) {
        // Null elements stay null and elements that already implement c0.e.o1.n are kept
        // unchanged; only the others go through realm.a. value is then replaced by the rebuilt
        // list.
        final y_2 realm = (y_2) proxyState.d;
        d0_2 managedList = new d0_2<>();
        for (MediaThumbnail item : value) {
          f0_2 managedItem = item;
          if (managedItem != null && !(managedItem instanceof c0.e.o1.n)) {
            managedItem = realm.a(managedItem, new o_2[0]);
          }
          managedList.add(managedItem);
        }
        value = managedList;
      }
    }

    proxyState.d.a();
    OsList osList = proxyState.b.c(columnInfo.mediaIndex);
    // When value.size() equals osList.a(), each slot i is overwritten in place with element i's
    // row index; otherwise all entries are removed and the rows are appended in order. Three
    // elements against an osList.a() of 3 take the first branch, and against 2 the second. Both
    // branches cast every element to c0.e.o1.n, so each must implement it by this point.
    if (value != null && value.size() == osList.a()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MediaThumbnail linkedObject = value.get(i);
        proxyState.a(linkedObject);
        osList.a(i, ((c0.e.o1.n) linkedObject).x().b.d());
      }
    } else {
      OsList.nativeRemoveAll(osList.f);
      // A null value returns only after the removal above, so the media list is left empty rather
      // than unchanged.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MediaThumbnail linkedObject = value.get(i);
        proxyState.a(linkedObject);
        long rowIndex = ((c0.e.o1.n) linkedObject).x().b.d();
        OsList.nativeAddRow(osList.f, rowIndex);
      }
    }
  }

  /**
   * Runs its body at most once per instance, because later calls find proxyState set and return.
   * It copies the context's a into proxyState.d, b into proxyState.b, c into columnInfo, d into
   * proxyState.e and e into proxyState.f.
   */
  @Override
  public void w() {
    if (proxyState != null) {
      return;
    }
    c0.e.a.c context = (c0.e.a.c) c0.e.a.n.get();
    columnInfo = (MediaFeedModelColumnInfo) context.c;
    proxyState = new x_2<>(this);
    proxyState.d = context.a;
    proxyState.b = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  /**
   * Set by w() from the context; every accessor takes its column indexes from here.
   */
  public MediaFeedModelColumnInfo columnInfo;
  /**
   * Set by w(); copyOrUpdate, insert and insertList reach other objects' state through x(), which
   * returns this field.
   */
  public x_2<MediaCollection> proxyState;
  /**
   * Null until the first getMedia() call creates it; reused by every later call.
   */
  public d0_2<MediaThumbnail> mediaList;

  public MediaFeedModelProxy() {
    proxyState.a();
  }

  public static MediaFeedModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MediaFeedModelColumnInfo(schemaInfo);
  }

  /**
   * Returns a stored counterpart of object: the object itself when it already belongs to a realm
   * with the same path string, an earlier result found in cache, or a new row built here. A
   * managed object from a realm whose g differs throws IllegalArgumentException before anything is
   * written.
   */
  @SuppressWarnings("cast")
  public static MediaCollection copyOrUpdate(y_2 realm, MediaFeedModelColumnInfo columnInfo, MediaCollection object, boolean update, Map<f0_2, c0.e.o1.n> cache, Set<o_2> flags) {
    if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
      c0.e.o1.n proxy = (c0.e.o1.n) object;
      if (proxy.x().d != null) {
        final c0.e.a otherRealm = proxy.x().d;
        if (otherRealm.g != realm.g) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h.c_3.equals(realm.h.c_3)) {
          return object;
        }
      }
    }
    final c0.e.a.c currentContext = (c0.e.a.c) c0.e.a.n.get();
    // cache maps each source object to its stored copy, so an object reached twice in one graph,
    // such as a thumbnail shared by two feeds, is copied once.
    c0.e.o1.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MediaCollection) cachedRealmObject;
    }

    MediaCollection result;
    c0.e.o1.n cachedCopy = cache.get(object);
    if (cachedCopy != null) {
      result = (MediaCollection) cachedCopy;
    } else {
      // Only the scalar columns go through the builder; media is filled in after the new proxy
      // exists, because each element needs a stored copy of its own.
      Table table = realm.o.b(MediaCollection.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);

      // Add all non-"object reference" fields
      builder.a(columnInfo.idIndex, object.getId());
      builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
      builder.a(columnInfo.usernameIndex, object.getUsername());
      builder.a(columnInfo.likeCountIndex, Long.valueOf(object.getLikeCount()));
      builder.a(columnInfo.commentCountIndex, Long.valueOf(object.getCommentCount()));
      builder.a(columnInfo.textIndex, object.getText());

      // Create the underlying object and cache it before setting any object/objectlist references
      UncheckedRow row = builder.a();
      c0.e.a.c objectContext = (c0.e.a.c) c0.e.a.n.get();
      l0_2 realmSchema = realm.u();
      realmSchema.a();
      final c0.e.o1.c rowColumnInfo = realmSchema.f.a(MediaCollection.class);
      final List<String> excludeFields = Collections.emptyList();
      // These five context fields are exactly the ones w() copies into a new proxy, so they are
      // set before the constructor runs, and objectContext.a() is called after it.
      objectContext.a = realm;
      objectContext.b = row;
      objectContext.c = rowColumnInfo;
      objectContext.d = false;
      objectContext.e = excludeFields;
      MediaFeedModelProxy realmObject = new MediaFeedModelProxy();
      objectContext.a();
      cache.put(object, realmObject);

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      d0_2<MediaThumbnail> mediaList = object.getMedia();
      // A null media list on the source leaves the new row's list untouched. Otherwise that list
      // is cleared and refilled in source order, and each element is copied through
      // MediaModelProxy.copyOrUpdate unless cache already holds its copy.
      if (mediaList != null) {
        d0_2<MediaThumbnail> mediaRealmList = realmObject.getMedia();
        mediaRealmList.clear();
        for (int i = 0; i < mediaList.size(); i++) {
          MediaThumbnail mediaItem = mediaList.get(i);
          MediaThumbnail cachemedia = (MediaThumbnail) cache.get(mediaItem);
          if (cachemedia == null) {
            l0_2 schema = realm.o;
            schema.a();
            cachemedia = MediaModelProxy.copyOrUpdate(realm, (MediaModelProxy.MediaModelColumnInfo) schema.f.a(MediaThumbnail.class), mediaItem, update, cache, flags);
          }
          mediaRealmList.add(cachemedia);
        }
      }
      result = realmObject;
    }
    return result;
  }

  /**
   * Writes object into a new row with direct table calls and returns that row's index. An object
   * already stored in a realm with the same path string is not written again; its existing row
   * index is returned instead.
   */
  public static long insert(y_2 realm, MediaCollection object, Map<f0_2, Long> cache) {
    if (object instanceof c0.e.o1.n
        && !h0_2.a(object)
        && ((c0.e.o1.n) object).x().d != null
        && ((c0.e.o1.n) object).x().d.h.c_3.equals(realm.h.c_3)) {
      return ((c0.e.o1.n) object).x().b.d();
    }
    Table table = realm.o.b(MediaCollection.class);
    long tableNativePtr = table.f;
    l0_2 schema = realm.o;
    schema.a();
    MediaFeedModelColumnInfo columnInfo = (MediaFeedModelColumnInfo) schema.f.a(MediaCollection.class);
    long rowIndex = OsObject.createRow(table);
    // The row index is cached before the media elements are inserted, so an element graph that
    // leads back to this object resolves to this row and does not create another.
    cache.put(object, rowIndex);
    String realmGet$id = object.getId();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pkIndex, rowIndex, object.getPk(), false);

    String realmGet$username = object.getUsername();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
    }

    // Same relinking rule as setMedia: equal counts overwrite slot by slot, otherwise the list is
    // emptied and refilled. A thumbnail appearing twice in mediaList hits cache the second time,
    // so both slots point at one row.
    OsList mediaOsList = new OsList(table.d(rowIndex), columnInfo.mediaIndex);
    d0_2<MediaThumbnail> mediaList = object.getMedia();
    if (mediaList != null && mediaList.size() == mediaOsList.a()) {
      int objectCount = mediaList.size();
      for (int i = 0; i < objectCount; i++) {
        MediaThumbnail mediaItem = mediaList.get(i);
        Long cacheItemIndexmedia = cache.get(mediaItem);
        if (cacheItemIndexmedia == null) {
          cacheItemIndexmedia = MediaModelProxy.insert(realm, mediaItem, cache);
        }
        mediaOsList.a(i, cacheItemIndexmedia.longValue());
      }
    } else {
      OsList.nativeRemoveAll(mediaOsList.f);
      if (mediaList != null) {
        for (MediaThumbnail mediaItem : mediaList) {
          Long cacheItemIndexmedia = cache.get(mediaItem);
          if (cacheItemIndexmedia == null) {
            cacheItemIndexmedia = MediaModelProxy.insert(realm, mediaItem, cache);
          }
          OsList.nativeAddRow(mediaOsList.f, cacheItemIndexmedia);
        }
      }
    }

    // likeCount, commentCount and text are written after media; a null text is stored through
    // nativeSetNull.
    Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, object.getLikeCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, object.getCommentCount(), false);
    String realmGet$text = object.getText();
    if (realmGet$text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies insert's logic to each object from the iterator, looking up the table and column info
   * once for the whole run. Objects already in cache are skipped, so a duplicate in the iterator
   * is written once. Objects already stored in a realm with the same path string only have their
   * row index recorded.
   */
  public static void insertList(y_2 realm, Iterator<? extends f0_2> objects, Map<f0_2, Long> cache) {
    Table table = realm.o.b(MediaCollection.class);
    long tableNativePtr = table.f;
    l0_2 schema = realm.o;
    schema.a();
    MediaFeedModelColumnInfo columnInfo = (MediaFeedModelColumnInfo) schema.f.a(MediaCollection.class);
    MediaCollection object = null;
    while (objects.hasNext()) {
      object = (MediaCollection) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
        c0.e.o1.n realmObjectProxy = (c0.e.o1.n) object;
        if (realmObjectProxy.x().d != null && realmObjectProxy.x().d.h.c_3.equals(realm.h.c_3)) {
          cache.put(object, realmObjectProxy.x().b.d());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = object.getId();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.pkIndex, rowIndex, object.getPk(), false);

      String realmGet$username = object.getUsername();
      if (realmGet$username != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
      }

      OsList mediaOsList = new OsList(table.d(rowIndex), columnInfo.mediaIndex);
      d0_2<MediaThumbnail> mediaList = object.getMedia();
      if (mediaList != null && mediaList.size() == mediaOsList.a()) {
        int objectCount = mediaList.size();
        for (int i = 0; i < objectCount; i++) {
          MediaThumbnail mediaItem = mediaList.get(i);
          Long cacheItemIndexmedia = cache.get(mediaItem);
          if (cacheItemIndexmedia == null) {
            cacheItemIndexmedia = MediaModelProxy.insert(realm, mediaItem, cache);
          }
          mediaOsList.a(i, cacheItemIndexmedia.longValue());
        }
      } else {
        OsList.nativeRemoveAll(mediaOsList.f);
        if (mediaList != null) {
          for (MediaThumbnail mediaItem : mediaList) {
            Long cacheItemIndexmedia = cache.get(mediaItem);
            if (cacheItemIndexmedia == null) {
              cacheItemIndexmedia = MediaModelProxy.insert(realm, mediaItem, cache);
            }
            OsList.nativeAddRow(mediaOsList.f, cacheItemIndexmedia);
          }
        }
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, object.getLikeCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, object.getCommentCount(), false);
      String realmGet$text = object.getText();
      if (realmGet$text != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged MediaCollection holding the scalar fields and, down to maxDepth, copies of
   * the media elements; returns null when currentDepth exceeds maxDepth or realmObject is null.
   */
  @SuppressWarnings("cast")
  public static MediaCollection createDetachedCopy(MediaCollection realmObject, int currentDepth, int maxDepth, Map<f0_2, c0.e.o1.n.a<f0_2>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // cache records, for each source object, the copy made from it and the depth at which that
    // copy was made.
    c0.e.o1.n.a<f0_2> cachedObject = cache.get(realmObject);
    MediaCollection unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MediaCollection();
      cache.put(realmObject, new c0.e.o1.n.a<f0_2>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (MediaCollection) cachedObject.b;
      } else {
        // The existing instance is kept and its recorded depth lowered, then every field below is
        // written again so media reaches deeper. With maxDepth 2, an object first met at depth 2
        // gets null media; met again at depth 0, it is refilled with media copied at depth 1.
        unmanagedObject = (MediaCollection) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.setId(realmObject.getId());
    unmanagedObject.setPk(realmObject.getPk());
    unmanagedObject.setUsername(realmObject.getUsername());

    // Deep copy of media
    if (currentDepth == maxDepth) {
      // At maxDepth media is set to null, not to an empty list.
      unmanagedObject.setMedia(null);
    } else {
      d0_2<MediaThumbnail> managedmediaList = realmObject.getMedia();
      d0_2<MediaThumbnail> unmanagedmediaList = new d0_2<MediaThumbnail>();
      unmanagedObject.setMedia(unmanagedmediaList);
      // Each element is copied at currentDepth + 1 and shares this call's cache, so an element
      // seen earlier in the graph is reused.
      int nextDepth = currentDepth + 1;
      int size = managedmediaList.size();
      for (int i = 0; i < size; i++) {
        MediaThumbnail item = MediaModelProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
        unmanagedmediaList.add(item);
      }
    }

    unmanagedObject.setLikeCount(realmObject.getLikeCount());
    unmanagedObject.setCommentCount(realmObject.getCommentCount());
    unmanagedObject.setText(realmObject.getText());
    return unmanagedObject;
  }

  /**
   * When h0_2.b(this) is false the fixed text is returned without reading any column. Otherwise
   * the output looks like MediaFeedModel =
   * proxy[{id:a},{pk:3},{username:null},{media:RealmList<MediaModel>[2]},{likeCount:10},{commentCount:1},{text:null}]:
   * null strings print as null, and media shows only its element count.
   */
  @Override
  public String toString() {
    if (!h0_2.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MediaFeedModel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pk:");
    stringBuilder.append(getPk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{username:");
    stringBuilder.append(getUsername() != null ? getUsername() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media:");
    stringBuilder.append("RealmList<MediaModel>[").append(getMedia().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{likeCount:");
    stringBuilder.append(getLikeCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{commentCount:");
    stringBuilder.append(getCommentCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(getText() != null ? getText() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public x_2<?> x() {
    return proxyState;
  }

  /**
   * Creates an object through realm.a and copies only the keys present in json. Missing keys leave
   * fields as created, and an explicit null sets string fields to null and media to null. A null
   * for pk, likeCount or commentCount throws IllegalArgumentException, so fields set before that
   * key have already been written.
   */
  public static MediaCollection createOrUpdateUsingJsonObject(y_2 realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("media")) {
      excludeFields.add("media");
    }
    MediaCollection obj = realm.a(MediaCollection.class, true, excludeFields);
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj.setId(null);
      } else {
        obj.setId(json.getString("id"));
      }
    }
    if (json.has("pk")) {
      if (json.isNull("pk")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pk' to null.");
      } else {
        obj.setPk(json.getLong("pk"));
      }
    }
    if (json.has("username")) {
      if (json.isNull("username")) {
        obj.setUsername(null);
      } else {
        obj.setUsername(json.getString("username"));
      }
    }
    if (json.has("media")) {
      if (json.isNull("media")) {
        obj.setMedia(null);
      } else {
        // A media array replaces the whole list: it is cleared, then each JSON object is turned
        // into a thumbnail by MediaModelProxy.createOrUpdateUsingJsonObject and appended in array
        // order. getJSONArray and getJSONObject throw JSONException when the value has another
        // type.
        obj.getMedia().clear();
        JSONArray array = json.getJSONArray("media");
        for (int i = 0; i < array.length(); i++) {
          MediaThumbnail item = MediaModelProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i));
          obj.getMedia().add(item);
        }
      }
    }
    if (json.has("likeCount")) {
      if (json.isNull("likeCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
      } else {
        obj.setLikeCount(json.getLong("likeCount"));
      }
    }
    if (json.has("commentCount")) {
      if (json.isNull("commentCount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'commentCount' to null.");
      } else {
        obj.setCommentCount(json.getLong("commentCount"));
      }
    }
    if (json.has("text")) {
      if (json.isNull("text")) {
        obj.setText(null);
      } else {
        obj.setText(json.getString("text"));
      }
    }
    return obj;
  }
}
