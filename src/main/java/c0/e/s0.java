/*
 * Backs UserSummary objects with rows of the "FollowersModel" Realm table, whose ten columns are
 * keyed by the long "pk". The nested column-info class records each column's index, and every
 * accessor reads or writes the proxy's row at those indexes through proxyState. The static methods
 * move data in and out: copyOrUpdate and the JSON importer produce managed proxies, insert and
 * insertList write rows directly and record row indexes in a cache, and createDetachedCopy copies
 * a row into a plain UserSummary. Building a proxy depends on the thread's BaseRealm.n context
 * being filled just before `new s0()` and cleared after it, because realm$injectObjectContext
 * takes its realm, row and column info from that context.
 */
package c0.e;

import app.model.proxy.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.UserSummary;

import org.json.JSONException;
import org.json.JSONObject;

public class s0 extends UserSummary
    implements RealmObjectProxy, t0 {

  /**
   * Caches the index of each of the ten table columns, resolved by property name in the
   * "FollowersModel" schema, so accessors can address a column without a name lookup on every
   * call.
   */
  public static final class a extends ColumnInfo {
    public long pkIndex;
    public long usernameIndex;
    public long fullNameIndex;
    public long updatedAtIndex;
    public long profilePicUrlIndex;
    public long isPendingRemoveIndex;
    public long isPrivateIndex;
    public long profilePicIdIndex;
    public long isVerifiedIndex;
    public long hasAnonymousProfilePictureIndex;

    public a(OsSchemaInfo schemaInfo) {
      // The count passed here matches the ten columns resolved below and the ten declared in the
      // static schema block; adding a column means changing all three together.
      super(10, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FollowersModel");
      this.pkIndex = a("pk", "pk", objectSchemaInfo);
      this.usernameIndex = a("username", "username", objectSchemaInfo);
      this.fullNameIndex = a("full_name", "full_name", objectSchemaInfo);
      this.updatedAtIndex = a("updated_at", "updated_at", objectSchemaInfo);
      this.profilePicUrlIndex = a("profile_pic_url", "profile_pic_url", objectSchemaInfo);
      this.isPendingRemoveIndex = a("is_pending_remove", "is_pending_remove", objectSchemaInfo);
      this.isPrivateIndex = a("is_private", "is_private", objectSchemaInfo);
      this.profilePicIdIndex = a("profile_pic_id", "profile_pic_id", objectSchemaInfo);
      this.isVerifiedIndex = a("is_verified", "is_verified", objectSchemaInfo);
      this.hasAnonymousProfilePictureIndex = a("has_anonymous_profile_picture", "has_anonymous_profile_picture", objectSchemaInfo);
    }

    /**
     * Both arguments must be instances of this class, or the casts throw ClassCastException; all
     * ten indexes are copied, so dst then addresses exactly the columns src does.
     */
    @Override public final void copy(ColumnInfo rawSrc,
        ColumnInfo rawDst) {
      final a src = (a) rawSrc;
      final a dst = (a) rawDst;
      dst.pkIndex = src.pkIndex;
      dst.usernameIndex = src.usernameIndex;
      dst.fullNameIndex = src.fullNameIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
      dst.profilePicUrlIndex = src.profilePicUrlIndex;
      dst.isPendingRemoveIndex = src.isPendingRemoveIndex;
      dst.isPrivateIndex = src.isPrivateIndex;
      dst.profilePicIdIndex = src.profilePicIdIndex;
      dst.isVerifiedIndex = src.isVerifiedIndex;
      dst.hasAnonymousProfilePictureIndex = src.hasAnonymousProfilePictureIndex;
    }
  }

  /**
   * Assigned from the thread context in realm$injectObjectContext; every getter and setter uses it
   * to pick its column.
   */
  public a columnInfo;
  /**
   * Null until realm$injectObjectContext runs; afterwards d holds the realm and b the row taken
   * from the context, and every accessor goes through it.
   */
  public ProxyState<UserSummary> proxyState;

  static {
    // Declares the table layout. Only "pk" has its first two flags set. The last flag is true for
    // pk and for every long and boolean column and false for all five string columns; the JSON
    // importer likewise rejects null for each of those long and boolean columns.
    OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("FollowersModel", 10, 0);
    builder.a("pk", RealmFieldType.INTEGER, true, true, true);
    builder.a("username", RealmFieldType.STRING, false, false, false);
    builder.a("full_name", RealmFieldType.STRING, false, false, false);
    builder.a("updated_at", RealmFieldType.INTEGER, false, false, true);
    builder.a("profile_pic_url", RealmFieldType.STRING, false, false, false);
    builder.a("is_pending_remove", RealmFieldType.BOOLEAN, false, false, true);
    // is_private is declared as a string column, so its getter and setter take and return String,
    // not boolean.
    builder.a("is_private", RealmFieldType.STRING, false, false, false);
    builder.a("profile_pic_id", RealmFieldType.STRING, false, false, false);
    builder.a("is_verified", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("has_anonymous_profile_picture", RealmFieldType.BOOLEAN, false, false, true);
    SCHEMA_INFO = builder.a();
  }

  /**
   * Nothing in this class assigns proxyState before this line, so it must already be non-null
   * here, as realm$injectObjectContext leaves it, or the call throws NullPointerException.
   */
  public s0() {
    proxyState.a();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early once a context has been taken keeps later calls from swapping the row or
    // realm under an existing proxy.
    if (proxyState != null) {
      return;
    }
    // Reads the context that copyOrUpdate and createOrUpdateUsingJsonObject fill right before
    // constructing a proxy: its a is the realm, b the row, c the column info, d a flag and e the
    // excluded field list, copied below into proxyState's d, b, e and f.
    final BaseRealm.RealmObjectContext context = BaseRealm.n.get();
    columnInfo = (a) context.c;
    proxyState = new ProxyState<UserSummary>(this);
    proxyState.d = context.a;
    proxyState.b = context.b;
    proxyState.e = context.d;
    proxyState.f = context.e;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String getUsername() {
    // Each getter calls the realm's a() before reading the row; string columns are read with m,
    // long columns with b and boolean columns with a, all at the index held in columnInfo.
    proxyState.d.a();
    return proxyState.b.m(columnInfo.usernameIndex);
  }

  @Override
  public void setUsername(String value) {
    // Setters take one of two paths. When proxyState.a is true, the value is written through the
    // row's table at the index from row.d(), and nothing is written unless proxyState.e, copied
    // from the context's d flag, is true. Otherwise the realm's a() runs first and the value goes
    // straight to the row.
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.b;
      // A null string takes a separate table call with no value, so the column is cleared instead
      // of receiving text.
      if (value == null) {
        row.b().a(columnInfo.usernameIndex, row.d(), true);
      }
      else {
        row.b().a(columnInfo.usernameIndex, row.d(), value, true);
      }
    }
    else {
      proxyState.d.a();
      if (value == null) {
        // Null goes through h and returns early, so the string write below only ever receives a
        // non-null value.
        proxyState.b.h(columnInfo.usernameIndex);
        return;
      }
      proxyState.b.a(columnInfo.usernameIndex, value);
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
      final Row row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.fullNameIndex, row.d(), true);
      }
      else {
        row.b().a(columnInfo.fullNameIndex, row.d(), value, true);
      }
    }
    else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.fullNameIndex);
        return;
      }
      proxyState.b.a(columnInfo.fullNameIndex, value);
    }
  }

  @Override
  public long getUpdatedAt() {
    proxyState.d.a();
    return proxyState.b.b(columnInfo.updatedAtIndex);
  }

  @Override
  public void setUpdatedAt(long value) {
    // Long and boolean columns have no null branch, since a primitive parameter can never be null.
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.b;
      row.b().a(columnInfo.updatedAtIndex, row.d(), value, true);
    }
    else {
      proxyState.d.a();
      proxyState.b.b(columnInfo.updatedAtIndex, value);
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
      final Row row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.profilePicUrlIndex, row.d(), true);
      }
      else {
        row.b().a(columnInfo.profilePicUrlIndex, row.d(), value, true);
      }
    }
    else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.profilePicUrlIndex);
        return;
      }
      proxyState.b.a(columnInfo.profilePicUrlIndex, value);
    }
  }

  @Override
  public boolean getIsPendingRemove() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.isPendingRemoveIndex);
  }

  @Override
  public void setIsPendingRemove(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        // Same two-path pattern as the string setters, minus the null handling.
        return;
      }
      final Row row = proxyState.b;
      row.b().a(columnInfo.isPendingRemoveIndex, row.d(), value, true);
    }
    else {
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
      final Row row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.isPrivateIndex, row.d(), true);
      }
      else {
        row.b().a(columnInfo.isPrivateIndex, row.d(), value, true);
      }
    }
    else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.isPrivateIndex);
        return;
      }
      proxyState.b.a(columnInfo.isPrivateIndex, value);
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
      final Row row = proxyState.b;
      if (value == null) {
        row.b().a(columnInfo.profilePicIdIndex, row.d(), true);
      }
      else {
        row.b().a(columnInfo.profilePicIdIndex, row.d(), value, true);
      }
    }
    else {
      proxyState.d.a();
      if (value == null) {
        proxyState.b.h(columnInfo.profilePicIdIndex);
        return;
      }
      proxyState.b.a(columnInfo.profilePicIdIndex, value);
    }
  }

  @Override
  public boolean getIsVerified() {
    proxyState.d.a();
    return proxyState.b.a(columnInfo.isVerifiedIndex);
  }

  @Override
  public void setIsVerified(boolean value) {
    if (proxyState.a) {
      if (!proxyState.e) {
        return;
      }
      final Row row = proxyState.b;
      row.b().a(columnInfo.isVerifiedIndex, row.d(), value, true);
    }
    else {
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
      final Row row = proxyState.b;
      row.b().a(columnInfo.hasAnonymousProfilePictureIndex, row.d(), value, true);
    }
    else {
      proxyState.d.a();
      proxyState.b.a(columnInfo.hasAnonymousProfilePictureIndex, value);
    }
  }

  @Override
  public long getPk() {
    proxyState.d.a();
    // pk is read from its long column exactly like updated_at.
    return proxyState.b.b(columnInfo.pkIndex);
  }

  // The primary key may only be set while the object is under construction.
  @Override
  public void setPk(long value) {
    if (proxyState.a) {
      return;
    }
    // Outside the state above, the realm's a() runs and then RealmException is always thrown, so
    // no path in this setter writes the pk column.
    proxyState.d.a();
    throw new RealmException("Primary key field 'pk' cannot be changed after object was created.");
  }

  public static final OsObjectSchemaInfo SCHEMA_INFO;

  /**
   * Builds the column index holder for this table; the schema info passed in must contain a
   * "FollowersModel" object schema for the lookups to succeed.
   */
  public static a createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a(schemaInfo);
  }

  // Returns the managed object for the given one, reusing the row with the same primary key when updating.
  public static UserSummary copyOrUpdate(Realm realm, a columnInfo, UserSummary object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already bound to a realm at the same canonical path is returned unchanged, with no
    // copy; one bound to a realm whose g differs from this realm's is rejected before any lookup.
    if (object instanceof RealmObjectProxy && !RealmObject.a(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().d != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().d;
        if (otherRealm.g != realm.g) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h.canonicalPath.equals(realm.h.canonicalPath)) {
          return object;
        }
      }
    }
    // This context object is shared by every proxy construction on the thread, so each use below
    // fills it, constructs, and clears it.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
    // cache maps each input object to the proxy already made for it during this copy, so an input
    // reached twice yields one proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserSummary) cachedRealmObject;
    }
    UserSummary realmObject = null;
    if (update) {
      Table table = realm.o.b(UserSummary.class);
      // Looks the row up by primary key. Example: update is true and pk 42 has no row, so -1 comes
      // back, update becomes false, and the create branch below adds a row with pk 42.
      long rowIndex = table.a(columnInfo.pkIndex, object.getPk());
      if (rowIndex == -1) {
        update = false;
      } else {
        try {
          UncheckedRow row = table.d(rowIndex);
          List<String> excludeFields = Collections.emptyList();
          // The context must be filled before `new s0()` reads it; clearing it in finally keeps a
          // failed construction from leaving this row for the next proxy.
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = columnInfo;
          objectContext.d = false;
          objectContext.e = excludeFields;
          realmObject = new s0();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // On update, all ten values, pk included, are handed to the builder and builder.b() applies
    // them; the proxy built above already points at that row.
    if (update) {
      Table table = realm.o.b(UserSummary.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
      builder.a(columnInfo.usernameIndex, object.getUsername());
      builder.a(columnInfo.fullNameIndex, object.getFullName());
      builder.a(columnInfo.updatedAtIndex, Long.valueOf(object.getUpdatedAt()));
      builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
      builder.a(columnInfo.isPendingRemoveIndex, Boolean.valueOf(object.getIsPendingRemove()));
      builder.a(columnInfo.isPrivateIndex, object.getIsPrivate());
      builder.a(columnInfo.profilePicIdIndex, object.getProfilePicId());
      builder.a(columnInfo.isVerifiedIndex, Boolean.valueOf(object.getIsVerified()));
      builder.a(columnInfo.hasAnonymousProfilePictureIndex, Boolean.valueOf(object.getHasAnonymousProfilePicture()));
      builder.b();
    } else {
      RealmObjectProxy cachedObject = cache.get(object);
      if (cachedObject != null) {
        realmObject = (UserSummary) cachedObject;
      } else {
        // Create path: the builder's a() returns the new row, and the proxy around it uses column
        // info fetched fresh from realm.u() rather than the columnInfo argument.
        Table table = realm.o.b(UserSummary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
        builder.a(columnInfo.usernameIndex, object.getUsername());
        builder.a(columnInfo.fullNameIndex, object.getFullName());
        builder.a(columnInfo.updatedAtIndex, Long.valueOf(object.getUpdatedAt()));
        builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
        builder.a(columnInfo.isPendingRemoveIndex, Boolean.valueOf(object.getIsPendingRemove()));
        builder.a(columnInfo.isPrivateIndex, object.getIsPrivate());
        builder.a(columnInfo.profilePicIdIndex, object.getProfilePicId());
        builder.a(columnInfo.isVerifiedIndex, Boolean.valueOf(object.getIsVerified()));
        builder.a(columnInfo.hasAnonymousProfilePictureIndex, Boolean.valueOf(object.getHasAnonymousProfilePicture()));
        UncheckedRow row = builder.a();
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.n.get();
        RealmSchema schema = realm.u();
        schema.a();
        ColumnInfo newColumnInfo = schema.f.a(UserSummary.class);
        List<String> excludeFields = Collections.emptyList();
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = newColumnInfo;
        newObjectContext.d = false;
        newObjectContext.e = excludeFields;
        s0 proxyObject = new s0();
        // Cleared straight after construction so no later proxy on this thread picks up this row.
        newObjectContext.clear();
        cache.put(object, proxyObject);
        realmObject = proxyObject;
      }
    }
    return realmObject;
  }

  // Creates or updates the managed object from a JSON object keyed by its "pk" field.
  public static UserSummary createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Example: {"pk": 42, "username": null, "is_verified": true} with no row 42 creates row 42,
    // clears username, sets is_verified, and leaves the other seven columns at the new row's
    // starting values.
    List<String> excludeFields = Collections.emptyList();
    s0 obj;
    if (update) {
      Table table = realm.o.b(UserSummary.class);
      RealmSchema schema = realm.o;
      schema.a();
      long pkColumnIndex = ((a) schema.f.a(UserSummary.class)).pkIndex;
      long rowIndex;
      // JSONObject.isNull is also true when the key is absent, so a missing or null pk skips the
      // lookup and falls through to creation.
      if (!json.isNull("pk")) {
        rowIndex = table.a(pkColumnIndex, json.getLong("pk"));
      } else {
        rowIndex = -1;
      }
      if (rowIndex != -1) {
        // Same fill, construct, clear sequence on the thread context as copyOrUpdate uses for an
        // existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.n.get();
        try {
          UncheckedRow row = table.d(rowIndex);
          RealmSchema rowSchema = realm.o;
          rowSchema.a();
          ColumnInfo rowColumnInfo = rowSchema.f.a(UserSummary.class);
          List<String> rowExcludeFields = Collections.emptyList();
          objectContext.a = realm;
          objectContext.b = row;
          objectContext.c = rowColumnInfo;
          objectContext.d = false;
          objectContext.e = rowExcludeFields;
          obj = new s0();
        } finally {
          objectContext.clear();
        }
      } else {
        obj = null;
      }
    } else {
      obj = null;
    }
    if (obj == null) {
      // The pk key must be present even when null; a null pk is passed to realm.a as a null key,
      // otherwise its long value is. The pk is written only through this call, never through
      // setPk.
      if (!json.has("pk")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pk'.");
      }
      obj = (s0) (json.isNull("pk") ? realm.a(UserSummary.class, null, true, excludeFields)
          : realm.a(UserSummary.class, Long.valueOf(json.getLong("pk")), true, excludeFields));
    }
    // Each field changes only if its key is present, so an absent key keeps the row's current
    // value, while a JSON null clears a string column.
    if (json.has("username")) {
      if (json.isNull("username")) {
        obj.setUsername(null);
      } else {
        obj.setUsername(json.getString("username"));
      }
    }
    if (json.has("full_name")) {
      if (json.isNull("full_name")) {
        obj.setFullName(null);
      } else {
        obj.setFullName(json.getString("full_name"));
      }
    }
    // updated_at is a non-nullable long column, so a JSON null throws rather than writing
    // anything; the three boolean fields below follow the same rule.
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
      }
      obj.setUpdatedAt(json.getLong("updated_at"));
    }
    if (json.has("profile_pic_url")) {
      if (json.isNull("profile_pic_url")) {
        obj.setProfilePicUrl(null);
      } else {
        obj.setProfilePicUrl(json.getString("profile_pic_url"));
      }
    }
    if (json.has("is_pending_remove")) {
      if (json.isNull("is_pending_remove")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_pending_remove' to null.");
      }
      obj.setIsPendingRemove(json.getBoolean("is_pending_remove"));
    }
    if (json.has("is_private")) {
      if (json.isNull("is_private")) {
        obj.setIsPrivate(null);
      } else {
        obj.setIsPrivate(json.getString("is_private"));
      }
    }
    if (json.has("profile_pic_id")) {
      if (json.isNull("profile_pic_id")) {
        obj.setProfilePicId(null);
      } else {
        obj.setProfilePicId(json.getString("profile_pic_id"));
      }
    }
    if (json.has("is_verified")) {
      if (json.isNull("is_verified")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_verified' to null.");
      }
      obj.setIsVerified(json.getBoolean("is_verified"));
    }
    if (json.has("has_anonymous_profile_picture")) {
      if (json.isNull("has_anonymous_profile_picture")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'has_anonymous_profile_picture' to null.");
      }
      obj.setHasAnonymousProfilePicture(json.getBoolean("has_anonymous_profile_picture"));
    }
    return obj;
  }

  public static long insert(Realm realm, UserSummary object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a realm at the same canonical path is not rewritten; its own
    // row index is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.a(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().d != null
        && ((RealmObjectProxy) object).realmGet$proxyState().d.h.canonicalPath.equals(realm.h.canonicalPath)) {
      return ((RealmObjectProxy) object).realmGet$proxyState().b.d();
    }
    long rowIndex;
    // Table pointer and column indexes are resolved once, then used by every native write below.
    Table table = realm.o.b(UserSummary.class);
    long tableNativePtr = table.f;
    RealmSchema schema = realm.o;
    schema.a();
    a columnInfo = (a) schema.f.a(UserSummary.class);
    long pkColumnIndex = columnInfo.pkIndex;
    Object primaryKeyValue = object.getPk();
    if (primaryKeyValue != null) {
      // Finds an existing row with this pk, creating one only when none is found, so inserting a
      // pk twice updates one row instead of adding a second.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
    } else {
      rowIndex = -1;
    }
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
    }
    // The row index is recorded in cache before the columns are written, so callers can map the
    // object to its row.
    cache.put(object, rowIndex);
    // Every non-pk column is written, with a null string stored as null, so an existing row keeps
    // none of its old values.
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
    Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
    String realmGet$profilePicUrl = object.getProfilePicUrl();
    if (realmGet$profilePicUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.getIsPendingRemove(), false);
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
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, object.getIsVerified(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);
    return rowIndex;
  }

  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    long rowIndex;
    // Table pointer and column info are resolved once for the whole iterator rather than per
    // object.
    Table table = realm.o.b(UserSummary.class);
    long tableNativePtr = table.f;
    RealmSchema schema = realm.o;
    schema.a();
    a columnInfo = (a) schema.f.a(UserSummary.class);
    long pkColumnIndex = columnInfo.pkIndex;
    UserSummary object = null;
    while (objects.hasNext()) {
      object = (UserSummary) objects.next();
      // Objects already in cache are skipped, so an object repeated in the iterator is written
      // once and keeps its first row index.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.a(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().d != null
            && ((RealmObjectProxy) object).realmGet$proxyState().d.h.canonicalPath.equals(realm.h.canonicalPath)) {
          // A managed object from a realm at the same path only has its row index cached; none of
          // its columns are written.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b.d());
          continue;
        }
        Object primaryKeyValue = object.getPk();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
        } else {
          rowIndex = -1;
        }
        // Same find-or-create by pk and full column overwrite as insert, applied to each new
        // object.
        if (rowIndex == -1) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
        }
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
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
        String realmGet$profilePicUrl = object.getProfilePicUrl();
        if (realmGet$profilePicUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.getIsPendingRemove(), false);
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
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedIndex, rowIndex, object.getIsVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);
      }
    }
  }

  public static UserSummary createDetachedCopy(UserSummary realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past maxDepth or for a null input the result is null. Example: currentDepth 3 with maxDepth
    // 2 returns null immediately.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // cache maps each managed object to its unmanaged copy and the shallowest depth at which it
    // was copied.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserSummary unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserSummary();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Example: first copied at depth 2 and met again at depth 0, the cached copy is refilled and
      // its depth lowered to 0; met again at depth 3, it is returned untouched.
      if (currentDepth >= cachedObject.a) {
        return (UserSummary) cachedObject.b;
      }
      unmanagedObject = (UserSummary) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // All ten values, pk included, are copied onto the plain UserSummary; no column links to
    // another object, so nothing recurses.
    unmanagedObject.setPk(realmObject.getPk());
    unmanagedObject.setUsername(realmObject.getUsername());
    unmanagedObject.setFullName(realmObject.getFullName());
    unmanagedObject.setUpdatedAt(realmObject.getUpdatedAt());
    unmanagedObject.setProfilePicUrl(realmObject.getProfilePicUrl());
    unmanagedObject.setIsPendingRemove(realmObject.getIsPendingRemove());
    unmanagedObject.setIsPrivate(realmObject.getIsPrivate());
    unmanagedObject.setProfilePicId(realmObject.getProfilePicId());
    unmanagedObject.setIsVerified(realmObject.getIsVerified());
    unmanagedObject.setHasAnonymousProfilePicture(realmObject.getHasAnonymousProfilePicture());
    return unmanagedObject;
  }

  @Override
  public int hashCode() {
    // The hash combines realm path, table name and row index, so two proxies on the same row of
    // the same realm file hash alike.
    String realmPath = proxyState.d.h.canonicalPath;
    String tableName = proxyState.b.b().c();
    long rowIndex = proxyState.b.d();

    int result = 17;
    result = 31 * result + ((realmPath != null) ? realmPath.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. Example: rowIndex 5 gives 5; rowIndex 4294967297
    // gives 4294967296 after the XOR, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // When RealmObject.b(this) is false, no column is read and the fixed text is returned.
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    // Example output: FollowersModel = proxy[{pk:7},{username:null},...]; a null string prints as
    // the word null and booleans print as true or false.
    StringBuilder stringBuilder = new StringBuilder("FollowersModel = proxy[");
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
    stringBuilder.append("{updated_at:");
    stringBuilder.append(getUpdatedAt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profile_pic_url:");
    stringBuilder.append(getProfilePicUrl() != null ? getProfilePicUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_pending_remove:");
    stringBuilder.append(getIsPendingRemove());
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
    stringBuilder.append(getIsVerified());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{has_anonymous_profile_picture:");
    stringBuilder.append(getHasAnonymousProfilePicture());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
