/*
 * Backs a stored UserDetails record under the schema name "FollowingModel". The class holds a
 * static description of eleven columns and a proxy whose getters and setters read and write one
 * table row through proxyState and the column indexes in columnInfo. Static helpers fill rows from
 * JSON, copy or bulk-insert UserDetails objects into a realm, and copy rows back out to plain
 * UserDetails objects. The helpers fill the context object from BaseRealm.n.get() with realm, row
 * and column info just before each new FollowingModelProxy(), and injectObjectContext later copies
 * that context into the proxy. Every write path walks the same eleven fields in the same order.
 */
package app.model.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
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

import app.model.UserDetails;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.ProxyRow;
import app.model.proxy.internal.RealmObjectProxy;

public class FollowingModelProxy extends UserDetails
    implements RealmObjectProxy, FollowingModelProxyInterface {

  /**
   * Built once at class load from the eleven column definitions below; pk is the only column whose
   * builder call passes true in all three flag positions.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Declares the "FollowingModel" schema with eleven columns, matching both the 11 passed to the
   * builder and the eleven builder.a calls. Besides pk, the INTEGER and BOOLEAN columns pass true
   * as the last flag, and those are the fields whose JSON null is rejected in
   * createOrUpdateUsingJsonObject. is_private is declared as a STRING column despite its name.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("FollowingModel", 11, 0);
    builder.a("pk", RealmFieldType.INTEGER, true, true, true);
    builder.a("username", RealmFieldType.STRING, false, false, false);
    builder.a("full_name", RealmFieldType.STRING, false, false, false);
    builder.a("profile_pic_url", RealmFieldType.STRING, false, false, false);
    builder.a("updated_at", RealmFieldType.INTEGER, false, false, true);
    builder.a("is_pending_remove", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("is_private", RealmFieldType.STRING, false, false, false);
    builder.a("profile_pic_id", RealmFieldType.STRING, false, false, false);
    builder.a("is_verified", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("has_anonymous_profile_picture", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("is_favorite", RealmFieldType.BOOLEAN, false, false, true);
    return builder.a();
  }

  /**
   * Column indexes for this proxy's table, taken from context.c in injectObjectContext; every
   * getter and setter reads its index from here.
   */
  public FollowingModelProxy.FollowingModelColumnInfo columnInfo;
  /**
   * Null until injectObjectContext runs; afterwards proxyState.d holds the realm and proxyState.b
   * the row that the static helpers put in the context.
   */
  public ProxyState<UserDetails> proxyState;

  public FollowingModelProxy() {
    proxyState.a();
  }

  @Override
  public void injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The same context object that the static helpers fill right before calling new
    // FollowingModelProxy().
    final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.n.get();
    this.columnInfo = (FollowingModelColumnInfo) context.c;
    this.proxyState = new ProxyState<UserDetails>(this);
    proxyState.d = context.a;
    proxyState.b = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public long getPk() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.pkIndex);
  }

  @Override
  public void setPk(long value) {
    if (proxyState.a) {
      return;
    }
    proxyState.d.a();
    throw new RealmException("Primary key field 'pk' cannot be changed after object was created.");
  }

  @Override
  public String getUsername() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.usernameIndex);
  }

  @Override
  public void setUsername(String value) {
    if (proxyState.a) {
      // Proxies built by this file's helpers get proxyState.e false, because each helper sets
      // objectContext.d = false. In the proxyState.a path such a proxy drops the value silently.
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.usernameIndex, row.d(), true);
      } else {
        row.b().a(columnInfo.usernameIndex, row.d(), value, true);
      }
    } else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.usernameIndex);
      } else {
        proxyState.b.a(columnInfo.usernameIndex, value);
      }
    }
  }

  @Override
  public String getFullName() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.fullNameIndex);
  }

  @Override
  public void setFullName(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.fullNameIndex, row.d(), true);
      } else {
        row.b().a(columnInfo.fullNameIndex, row.d(), value, true);
      }
    } else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.fullNameIndex);
      } else {
        proxyState.b.a(columnInfo.fullNameIndex, value);
      }
    }
  }

  @Override
  public String getProfilePicUrl() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.profilePicUrlIndex);
  }

  @Override
  public void setProfilePicUrl(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.profilePicUrlIndex, row.d(), true);
      } else {
        row.b().a(columnInfo.profilePicUrlIndex, row.d(), value, true);
      }
    } else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.profilePicUrlIndex);
      } else {
        proxyState.b.a(columnInfo.profilePicUrlIndex, value);
      }
    }
  }

  @Override
  public long getUpdatedAt() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.updatedAtIndex);
  }

  @Override
  public void setUpdatedAt(long value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      row.b().a(columnInfo.updatedAtIndex, row.d(), value, true);
    } else {
      proxyState.d.a();
      proxyState.b.b(columnInfo.updatedAtIndex, value);
    }
  }

  @Override
  public boolean isPendingRemove() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.isPendingRemoveIndex);
  }

  @Override
  public void setIsPendingRemove(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      row.b().a(columnInfo.isPendingRemoveIndex, row.d(), value, true);
    } else {
      proxyState.d.a();
      proxyState.b.a(columnInfo.isPendingRemoveIndex, value);
    }
  }

  @Override
  public String getIsPrivate() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.isPrivateIndex);
  }

  @Override
  public void setIsPrivate(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.isPrivateIndex, row.d(), true);
      } else {
        row.b().a(columnInfo.isPrivateIndex, row.d(), value, true);
      }
    } else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.isPrivateIndex);
      } else {
        proxyState.b.a(columnInfo.isPrivateIndex, value);
      }
    }
  }

  @Override
  public String getProfilePicId() {
    proxyState.d.a();
    return proxyState.b.m(columnInfo.profilePicIdIndex);
  }

  @Override
  public void setProfilePicId(String value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.profilePicIdIndex, row.d(), true);
      } else {
        row.b().a(columnInfo.profilePicIdIndex, row.d(), value, true);
      }
    } else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.profilePicIdIndex);
      } else {
        proxyState.b.a(columnInfo.profilePicIdIndex, value);
      }
    }
  }

  @Override
  public boolean isVerified() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.isVerifiedIndex);
  }

  @Override
  public void setIsVerified(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      row.b().a(columnInfo.isVerifiedIndex, row.d(), value, true);
    } else {
      proxyState.d.a();
      proxyState.b.a(columnInfo.isVerifiedIndex, value);
    }
  }

  @Override
  public boolean getHasAnonymousProfilePicture() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.hasAnonymousProfilePictureIndex);
  }

  @Override
  public void setHasAnonymousProfilePicture(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      row.b().a(columnInfo.hasAnonymousProfilePictureIndex, row.d(), value, true);
    } else {
      proxyState.d.a();
      proxyState.b.a(columnInfo.hasAnonymousProfilePictureIndex, value);
    }
  }

  @Override
  public boolean isFavorite() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.isFavoriteIndex);
  }

  @Override
  public void setIsFavorite(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final ProxyRow row = proxyState.b;
      row.b().a(columnInfo.isFavoriteIndex, row.d(), value, true);
    } else {
      proxyState.d.a();
      proxyState.b.a(columnInfo.isFavoriteIndex, value);
    }
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  /**
   * Fills a FollowingModel row from a JSON object and returns its proxy. With update true it first
   * looks the pk up in the table and, on a hit, wraps that existing row. Otherwise, or on a miss,
   * it creates the object through realm.a with the pk value, or with null when the JSON pk is
   * null. Keys absent from the JSON leave their column untouched. A JSON null clears a string
   * column, and on a long or boolean field it throws IllegalArgumentException after earlier fields
   * were already written.
   */
  public static UserDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.emptyList();
    FollowingModelProxy obj = null;
    if (update) {
      Table table = realm.o.b(UserDetails.class);
      final RealmSchema schema = realm.o;
      schema.a();
      final FollowingModelColumnInfo columnInfo = (FollowingModelColumnInfo) schema.f
          .a(UserDetails.class);
      long pkColumnIndex = columnInfo.pkIndex;
      long rowIndex = -1L;
      // org.json's isNull is also true when the key is absent, so a JSON object without pk skips
      // the lookup and reaches the missing-key exception below.
      if (!json.isNull("pk")) {
        rowIndex = table.a(pkColumnIndex, json.getLong("pk"));
      }
      // -1 means no row holds this pk. For example, JSON {"pk": 7} with no row 7 leaves obj null
      // and falls through to creation.
      if (rowIndex != -1L) {
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.n.get();
        // The context is filled immediately before the constructor, and objectContext.a() sits in
        // finally so it runs even when the constructor throws.
        try {
          UncheckedRow row = table.d(rowIndex);
          final RealmSchema rowSchema = realm.o;
          rowSchema.a();
          ColumnInfo rowColumnInfo = rowSchema.f.a(UserDetails.class);
          List<String> rowExcludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = rowColumnInfo;
          objectContext.d = false;
          objectContext.e = rowExcludeFields;
          obj = new FollowingModelProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Creation needs the pk key to be present; its value may be null, which passes null to
      // realm.a as the key.
      if (json.has("pk")) {
        if (json.isNull("pk")) {
          obj = (FollowingModelProxy) realm.a(UserDetails.class, null, true, excludeFields);
        } else {
          obj = (FollowingModelProxy) realm.a(UserDetails.class, json.getLong("pk"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pk'.");
      }
    }

    // From here each field is optional: when has() is false the field is skipped, so a partial
    // JSON object only changes the keys it carries.
    if (json.has("username")) {
      if (json.isNull("username")) {
        obj.setUsername(null);
      } else {
        obj.setUsername((String) json.getString("username"));
      }
    }
    if (json.has("full_name")) {
      if (json.isNull("full_name")) {
        obj.setFullName(null);
      } else {
        obj.setFullName((String) json.getString("full_name"));
      }
    }
    if (json.has("profile_pic_url")) {
      if (json.isNull("profile_pic_url")) {
        obj.setProfilePicUrl(null);
      } else {
        obj.setProfilePicUrl((String) json.getString("profile_pic_url"));
      }
    }
    // Example: {"pk":1,"username":"x","updated_at":null} throws here, after username has already
    // been set.
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
      } else {
        obj.setUpdatedAt((long) json.getLong("updated_at"));
      }
    }
    if (json.has("is_pending_remove")) {
      if (json.isNull("is_pending_remove")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_pending_remove' to null.");
      } else {
        obj.setIsPendingRemove((boolean) json.getBoolean("is_pending_remove"));
      }
    }
    if (json.has("is_private")) {
      if (json.isNull("is_private")) {
        obj.setIsPrivate(null);
      } else {
        obj.setIsPrivate((String) json.getString("is_private"));
      }
    }
    if (json.has("profile_pic_id")) {
      if (json.isNull("profile_pic_id")) {
        obj.setProfilePicId(null);
      } else {
        obj.setProfilePicId((String) json.getString("profile_pic_id"));
      }
    }
    if (json.has("is_verified")) {
      if (json.isNull("is_verified")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_verified' to null.");
      } else {
        obj.setIsVerified((boolean) json.getBoolean("is_verified"));
      }
    }
    if (json.has("has_anonymous_profile_picture")) {
      if (json.isNull("has_anonymous_profile_picture")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'has_anonymous_profile_picture' to null.");
      } else {
        obj.setHasAnonymousProfilePicture((boolean) json.getBoolean("has_anonymous_profile_picture"));
      }
    }
    if (json.has("is_favorite")) {
      if (json.isNull("is_favorite")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_favorite' to null.");
      } else {
        obj.setIsFavorite((boolean) json.getBoolean("is_favorite"));
      }
    }
    return obj;
  }

  /**
   * Returns a managed UserDetails for object in realm. A proxy already tied to a realm with the
   * same h.c_3 string is returned as is, one from a realm with a different g throws, and an object
   * already in cache returns its cached copy. With update true and a row matching the pk, that row
   * is wrapped, cached and overwritten from object. Otherwise a new row is built from all eleven
   * fields and wrapped.
   */
  public static UserDetails copyOrUpdate(Realm realm,
      FollowingModelColumnInfo columnInfo, UserDetails object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObjectUtils.a(object)) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.getProxyState().d != null) {
        BaseRealm otherRealm = cachedRealmObject.getProxyState().d;
        // Mismatched g values end the copy with an exception before anything is written.
        if (otherRealm.g != realm.g) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An equal h.c_3 string means the object already lives in this realm, so no copy is made.
        if (otherRealm.h.c_3.equals(realm.h.c_3)) {
          return object;
        }
      }
    }
    BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.n.get();
    // The cache maps source objects to their managed copies, so a source met twice in one run
    // yields a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserDetails) cachedRealmObject;
    }

    UserDetails finalRealmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.o.b(UserDetails.class);
      long pkColumnIndex = columnInfo.pkIndex;
      long rowIndex = table.a(pkColumnIndex, object.getPk());
      // No row holds this pk, so the method falls back to inserting a new row below.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          UncheckedRow row = table.d(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          // The proxy is cached before the overwrite, so the entry is already in place for the
          // rest of the run.
          FollowingModelProxy refCacheObject = new FollowingModelProxy();
          cache.put(object, refCacheObject);
          finalRealmObject = refCacheObject;
        } finally {
          objectContext.a();
        }
      }
    }

    if (canUpdate) {
      // Overwrite the existing row with the values of the given object
      OsObjectBuilder builder = new OsObjectBuilder(realm.o.b(UserDetails.class), flags);
      // Every column, pk included, is handed to the builder, in the order the schema declares
      // them.
      builder.a(columnInfo.pkIndex, object.getPk());
      builder.a(columnInfo.usernameIndex, object.getUsername());
      builder.a(columnInfo.fullNameIndex, object.getFullName());
      builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
      builder.a(columnInfo.updatedAtIndex, object.getUpdatedAt());
      builder.a(columnInfo.isPendingRemoveIndex, object.isPendingRemove());
      builder.a(columnInfo.isPrivateIndex, object.getIsPrivate());
      builder.a(columnInfo.profilePicIdIndex, object.getProfilePicId());
      builder.a(columnInfo.isVerifiedIndex, object.isVerified());
      builder.a(columnInfo.hasAnonymousProfilePictureIndex, object.getHasAnonymousProfilePicture());
      builder.a(columnInfo.isFavoriteIndex, object.isFavorite());
      builder.b();
    } else {
      RealmObjectProxy cachedCopy = cache.get(object);
      if (cachedCopy != null) {
        finalRealmObject = (UserDetails) cachedCopy;
      } else {
        Table table = realm.o.b(UserDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.a(columnInfo.pkIndex, object.getPk());
        builder.a(columnInfo.usernameIndex, object.getUsername());
        builder.a(columnInfo.fullNameIndex, object.getFullName());
        builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
        builder.a(columnInfo.updatedAtIndex, object.getUpdatedAt());
        builder.a(columnInfo.isPendingRemoveIndex, object.isPendingRemove());
        builder.a(columnInfo.isPrivateIndex, object.getIsPrivate());
        builder.a(columnInfo.profilePicIdIndex, object.getProfilePicId());
        builder.a(columnInfo.isVerifiedIndex, object.isVerified());
        builder.a(columnInfo.hasAnonymousProfilePictureIndex, object.getHasAnonymousProfilePicture());
        builder.a(columnInfo.isFavoriteIndex, object.isFavorite());

        // builder.a() returns the new row. It is wrapped the same way as in the update path, but
        // with column info read again through realm.u() rather than taken from the columnInfo
        // argument.
        UncheckedRow row = builder.a();
        BaseRealm.ObjectContext copyContext = (BaseRealm.ObjectContext) BaseRealm.n.get();
        final RealmSchema schema = realm.u();
        schema.a();
        ColumnInfo copyColumnInfo = schema.f.a(UserDetails.class);
        List<String> excludeFields = Collections.emptyList();
        copyContext.a = realm;
        copyContext.b = row;
        copyContext.c = copyColumnInfo;
        copyContext.d = false;
        copyContext.e = excludeFields;
        FollowingModelProxy realmObjectCopy = new FollowingModelProxy();
        copyContext.a();

        // Cached so that later references to the same source object reuse this copy instead of
        // inserting again.
        cache.put(object, realmObjectCopy);
        finalRealmObject = realmObjectCopy;
      }
    }
    return finalRealmObject;
  }

  /**
   * Writes object straight into the table through the native setters and returns its row index,
   * without building a proxy. A proxy already in this realm (same h.c_3) returns its own row index
   * and writes nothing. Otherwise the method finds the row by pk or creates one with that pk,
   * records the index in cache, then writes the ten other columns. A null string is written as
   * null rather than skipped, so a null username clears the stored one.
   */
  public static long insertOrUpdate(Realm realm, UserDetails object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObjectUtils.a(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.getProxyState().d != null && objProxy.getProxyState().d.h.c_3.equals(realm.h.c_3)) {
        return objProxy.getProxyState().b.d();
      }
    }
    Table table = realm.o.b(UserDetails.class);
    long tableNativePtr = table.f;
    final RealmSchema schema = realm.o;
    schema.a();
    FollowingModelColumnInfo columnInfo = (FollowingModelColumnInfo) schema.f
        .a(UserDetails.class);
    long pkColumnIndex = columnInfo.pkIndex;
    Object primaryKeyValue = object.getPk();
    long rowIndex = -1L;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
    }
    // -1 from the lookup means no row has this pk, so a row is created with it; either way
    // rowIndex ends up at the row for this pk.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
    }
    // Recorded before the column writes, mapping the source object to its row index for the
    // caller.
    cache.put(object, rowIndex);

    String realmGet$username = object.getUsername();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
    }
    String realmGet$fullName = object.getFullName();
    if (realmGet$fullName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
    }
    String realmGet$profilePicUrl = object.getProfilePicUrl();
    if (realmGet$profilePicUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
    }
    // Primitive columns have no null case and are always written, so their stored values follow
    // object even when they are zero or false.
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.isPendingRemove(), false);
    String realmGet$isPrivate = object.getIsPrivate();
    if (realmGet$isPrivate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, realmGet$isPrivate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, false);
    }
    String realmGet$profilePicId = object.getProfilePicId();
    if (realmGet$profilePicId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePicIdIndex, rowIndex, realmGet$profilePicId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIdIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, object.isVerified(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isFavorite(), false);
    return rowIndex;
  }

  /**
   * Does the same per-object write as insertOrUpdate over an iterator, looking up the table,
   * native pointer and column info once before the loop. Objects already in cache are skipped, so
   * a duplicate in the iterator is written only once, and a proxy already in this realm only has
   * its row index cached. Each element is cast to UserDetails, so another RealmModel type in the
   * iterator throws ClassCastException.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.o.b(UserDetails.class);
    long tableNativePtr = table.f;
    final RealmSchema schema = realm.o;
    schema.a();
    FollowingModelColumnInfo columnInfo = (FollowingModelColumnInfo) schema.f
        .a(UserDetails.class);
    long pkColumnIndex = columnInfo.pkIndex;
    UserDetails object = null;
    while (objects.hasNext()) {
      object = (UserDetails) objects.next();
      // Skips objects written earlier in this loop or already present in the caller's cache.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObjectUtils.a(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.getProxyState().d != null && objProxy.getProxyState().d.h.c_3.equals(realm.h.c_3)) {
          cache.put(object, objProxy.getProxyState().b.d());
          continue;
        }
      }
      Object primaryKeyValue = object.getPk();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
      }
      // Recorded before the column writes, the same as in insertOrUpdate, so the duplicate check
      // above sees this object on later iterations.
      cache.put(object, rowIndex);
      String realmGet$username = object.getUsername();
      if (realmGet$username != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
      }
      String realmGet$fullName = object.getFullName();
      if (realmGet$fullName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
      }
      String realmGet$profilePicUrl = object.getProfilePicUrl();
      if (realmGet$profilePicUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.isPendingRemove(), false);
      String realmGet$isPrivate = object.getIsPrivate();
      if (realmGet$isPrivate != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, realmGet$isPrivate, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.isPrivateIndex, rowIndex, false);
      }
      String realmGet$profilePicId = object.getProfilePicId();
      if (realmGet$profilePicId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.profilePicIdIndex, rowIndex, realmGet$profilePicId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIdIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, object.isVerified(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteIndex, rowIndex, object.isFavorite(), false);
    }
  }

  /**
   * Builds the name-to-index lookups from the realm's schema info; see FollowingModelColumnInfo.
   */
  public static FollowingModelColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
    return new FollowingModelColumnInfo(osSchemaInfo);
  }

  @Override
  public String toString() {
    if (!RealmObjectUtils.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FollowingModel = proxy[");
    stringBuilder.append("{pk:");
    stringBuilder.append(getPk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{username:");
    stringBuilder.append(getUsername() != null ? getUsername() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{full_name:");
    stringBuilder.append(getFullName() != null ? getFullName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile_pic_url:");
    stringBuilder.append(getProfilePicUrl() != null ? getProfilePicUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updated_at:");
    stringBuilder.append(getUpdatedAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_pending_remove:");
    stringBuilder.append(isPendingRemove());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_private:");
    stringBuilder.append(getIsPrivate() != null ? getIsPrivate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile_pic_id:");
    stringBuilder.append(getProfilePicId() != null ? getProfilePicId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_verified:");
    stringBuilder.append(isVerified());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{has_anonymous_profile_picture:");
    stringBuilder.append(getHasAnonymousProfilePicture());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_favorite:");
    stringBuilder.append(isFavorite());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.d.h.c_3;
    String tableName = proxyState.b.b().c();
    long rowIndex = proxyState.b.d();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XORing its halves. Index 5 gives 5, while index
    // 4294967297, whose high and low words are both 1, gives 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Copies a managed UserDetails into a plain UserDetails, field by field. Each cache entry keeps
   * the depth at which its object was copied, so one source maps to one plain object across a copy
   * run.
   */
  public static UserDetails createDetachedCopy(UserDetails realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
    // With maxDepth 3, a call at depth 4 returns null, and so does a null realmObject at any
    // depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    UserDetails unmanagedObject;
    RealmObjectProxy.CacheEntry<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (UserDetails) cachedObject.b;
      } else {
        unmanagedObject = (UserDetails) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new UserDetails();
      cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(currentDepth, unmanagedObject));
    }
    // Copies every column; for a re-entered cached object this overwrites the earlier values with
    // the current ones.
    unmanagedObject.setPk(((long) realmObject.getPk()));
    unmanagedObject.setUsername(realmObject.getUsername());
    unmanagedObject.setFullName(realmObject.getFullName());
    unmanagedObject.setProfilePicUrl(realmObject.getProfilePicUrl());
    unmanagedObject.setUpdatedAt((realmObject.getUpdatedAt()));
    unmanagedObject.setIsPendingRemove(realmObject.isPendingRemove());
    unmanagedObject.setIsPrivate(realmObject.getIsPrivate());
    unmanagedObject.setProfilePicId(realmObject.getProfilePicId());
    unmanagedObject.setIsVerified(realmObject.isVerified());
    unmanagedObject.setHasAnonymousProfilePicture(realmObject.getHasAnonymousProfilePicture());
    unmanagedObject.setIsFavorite(realmObject.isFavorite());
    return unmanagedObject;
  }

  /**
   * Maps each of the eleven fields to its column index in the "FollowingModel" table, so proxy
   * accessors use stored indexes instead of looking columns up by name.
   */
  public static final class FollowingModelColumnInfo extends ColumnInfo {

    public long pkIndex;
    public long usernameIndex;
    public long fullNameIndex;
    public long profilePicUrlIndex;
    public long updatedAtIndex;
    public long isPendingRemoveIndex;
    public long isPrivateIndex;
    public long profilePicIdIndex;
    public long isVerifiedIndex;
    public long hasAnonymousProfilePictureIndex;
    public long isFavoriteIndex;

    /**
     * Passes 11 for the eleven columns. Each index is found by the same name used in
     * createExpectedObjectSchemaInfo, so renaming a column means changing both places.
     */
    public FollowingModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(11, true);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FollowingModel");
      pkIndex = a("pk", "pk", objectSchemaInfo);
      usernameIndex = a("username", "username", objectSchemaInfo);
      fullNameIndex = a("full_name", "full_name", objectSchemaInfo);
      profilePicUrlIndex = a("profile_pic_url", "profile_pic_url", objectSchemaInfo);
      updatedAtIndex = a("updated_at", "updated_at", objectSchemaInfo);
      isPendingRemoveIndex = a("is_pending_remove", "is_pending_remove", objectSchemaInfo);
      isPrivateIndex = a("is_private", "is_private", objectSchemaInfo);
      profilePicIdIndex = a("profile_pic_id", "profile_pic_id", objectSchemaInfo);
      isVerifiedIndex = a("is_verified", "is_verified", objectSchemaInfo);
      hasAnonymousProfilePictureIndex = a("has_anonymous_profile_picture", "has_anonymous_profile_picture", objectSchemaInfo);
      isFavoriteIndex = a("is_favorite", "is_favorite", objectSchemaInfo);
    }

    @Override
    public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
      final FollowingModelColumnInfo srcInfo = (FollowingModelColumnInfo) src;
      final FollowingModelColumnInfo dstInfo = (FollowingModelColumnInfo) dst;
      dstInfo.pkIndex = srcInfo.pkIndex;
      dstInfo.usernameIndex = srcInfo.usernameIndex;
      dstInfo.fullNameIndex = srcInfo.fullNameIndex;
      dstInfo.profilePicUrlIndex = srcInfo.profilePicUrlIndex;
      dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
      dstInfo.isPendingRemoveIndex = srcInfo.isPendingRemoveIndex;
      dstInfo.isPrivateIndex = srcInfo.isPrivateIndex;
      dstInfo.profilePicIdIndex = srcInfo.profilePicIdIndex;
      dstInfo.isVerifiedIndex = srcInfo.isVerifiedIndex;
      dstInfo.hasAnonymousProfilePictureIndex = srcInfo.hasAnonymousProfilePictureIndex;
      dstInfo.isFavoriteIndex = srcInfo.isFavoriteIndex;
    }
  }
}
