/*
 * Maps StoryItem objects onto the eight-column "RelationshipModel" schema through io.realm
 * internals. Each instance is bound to one row: w() fills columnInfo and proxyState from the
 * shared BaseRealm.objectContext, and every accessor reaches that row by the indexes in
 * RelationshipModelColumnInfo. copyOrUpdate chooses between copy, which builds a new row, and
 * update, which rewrites an existing one. createOrUpdateUsingJsonObject fills a proxy from JSON,
 * insert and insertList write through native Table calls, and createDetachedCopy copies values
 * into a plain StoryItem. Helpers set context fields a to e before building a proxy and call
 * context.a() afterwards.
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

import app.model.StoryItem;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.RealmObjectProxy;
import app.model.proxy.internal.Row;

public class RelationshipModelProxy extends StoryItem implements RealmObjectProxy, RelationshipModelAccessors {

    /**
     * Built once at class initialisation; createExpectedObjectSchemaInfo lists the eight columns
     * in the same order as the index fields below.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long index per column of "RelationshipModel", looked up by name from an
     * OsSchemaInfo; the accessors and static helpers address columns only through these values.
     */
    public static final class RelationshipModelColumnInfo extends ColumnInfo {
        public long pkIndex;
        public long usernameIndex;
        public long fullNameIndex;
        public long profilePicUrlIndex;
        public long updatedAtIndex;
        public long isPendingRemoveIndex;
        public long relationshipIndex;
        public long isGhostIndex;

        public RelationshipModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight index fields assigned below and the eight columns declared
            // in createExpectedObjectSchemaInfo.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RelationshipModel");
            // Each lookup passes the snake_case column name twice; these are the same names the
            // schema builder and the JSON keys use, not the Java accessor names.
            this.pkIndex = a("pk", "pk", objectSchemaInfo);
            this.usernameIndex = a("username", "username", objectSchemaInfo);
            this.fullNameIndex = a("full_name", "full_name", objectSchemaInfo);
            this.profilePicUrlIndex = a("profile_pic_url", "profile_pic_url", objectSchemaInfo);
            this.updatedAtIndex = a("updated_at", "updated_at", objectSchemaInfo);
            this.isPendingRemoveIndex = a("is_pending_remove", "is_pending_remove", objectSchemaInfo);
            this.relationshipIndex = a("relationship", "relationship", objectSchemaInfo);
            this.isGhostIndex = a("is_ghost", "is_ghost", objectSchemaInfo);
        }

        /**
         * Copies every column index from src to dst. Both must be RelationshipModelColumnInfo or
         * the casts throw ClassCastException, and any new column needs a line here too.
         */
        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            RelationshipModelColumnInfo srcInfo = (RelationshipModelColumnInfo)src;
            RelationshipModelColumnInfo dstInfo = (RelationshipModelColumnInfo)dst;
            dstInfo.pkIndex = srcInfo.pkIndex;
            dstInfo.usernameIndex = srcInfo.usernameIndex;
            dstInfo.fullNameIndex = srcInfo.fullNameIndex;
            dstInfo.profilePicUrlIndex = srcInfo.profilePicUrlIndex;
            dstInfo.updatedAtIndex = srcInfo.updatedAtIndex;
            dstInfo.isPendingRemoveIndex = srcInfo.isPendingRemoveIndex;
            dstInfo.relationshipIndex = srcInfo.relationshipIndex;
            dstInfo.isGhostIndex = srcInfo.isGhostIndex;
        }
    }

    /**
     * Both fields stay null until w() has run, and every getter and setter dereferences them, so
     * w() must run before any accessor is used.
     */
    public RelationshipModelColumnInfo columnInfo;
    public ProxyState<StoryItem> proxyState;

    public RelationshipModelProxy() {
        proxyState.a();
    }

    /**
     * Binds this proxy to the current object context: context.a becomes proxyState.d, b the row, c
     * the columnInfo, d goes to proxyState.e and e to proxyState.f. A second call returns at once,
     * so the first binding is kept even if the context has changed since.
     */
    @Override
    public void w() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws ClassCastException unless the context holds a
        // RelationshipModelColumnInfo; this is why every helper sets context.c before constructing
        // a proxy.
        this.columnInfo = (RelationshipModelColumnInfo)context.c;
        this.proxyState = new ProxyState<StoryItem>(this);
        proxyState.d = context.a;
        proxyState.b = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * The static helpers read x().d, the realm stored from context.a, and x().b, the bound row.
     */
    @Override
    public ProxyState<?> x() {
        return proxyState;
    }

    /**
     * All getters follow one pattern: proxyState.d.a() is called on the realm from w() first, then
     * the row is read at this column's index. The row's b reads pk and updated_at, m reads the
     * Strings, and a reads the booleans.
     */
    @Override
    public long getPk() {
        proxyState.d.a();
        return proxyState.b.b(columnInfo.pkIndex);
    }

    /**
     * The value is never stored. With proxyState.a set the call does nothing; otherwise it calls
     * proxyState.d.a() and then throws, so pk stays fixed once the row exists.
     */
    @Override
    public void setPk(long value) {
        if (!proxyState.a) {
            proxyState.d.a();
            throw new RealmException("Primary key field 'pk' cannot be changed after object was created.");
        }
    }

    @Override
    public String getUsername() {
        proxyState.d.a();
        return proxyState.b.m(columnInfo.usernameIndex);
    }

    /**
     * Setters share two paths. With proxyState.a set, any write goes through row.b() with the
     * row's d() and a trailing true, and the method returns without calling proxyState.d.a().
     * Otherwise the realm's a() runs first and the row is written directly.
     */
    @Override
    public void setUsername(String value) {
        if (proxyState.a) {
            // proxyState.e comes from context.d, which every context set in this class leaves
            // false, so proxies built by copyOrUpdate, copy and the JSON update path skip this
            // write while proxyState.a is set.
            if (proxyState.e) {
                Row row = proxyState.b;
                if (value == null) {
                    row.b().a(columnInfo.usernameIndex, row.d(), true);
                } else {
                    row.b().a(columnInfo.usernameIndex, row.d(), value, true);
                }
            }
            return;
        }

        proxyState.d.a();
        // Null takes its own call, row.h, instead of being passed to row.a; the JSON loader
        // reaches this branch when "username" is present but null.
        if (value == null) {
            proxyState.b.h(columnInfo.usernameIndex);
        } else {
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
            if (proxyState.e) {
                Row row = proxyState.b;
                if (value == null) {
                    row.b().a(columnInfo.fullNameIndex, row.d(), true);
                } else {
                    row.b().a(columnInfo.fullNameIndex, row.d(), value, true);
                }
            }
            return;
        }

        proxyState.d.a();
        if (value == null) {
            proxyState.b.h(columnInfo.fullNameIndex);
        } else {
            proxyState.b.a(columnInfo.fullNameIndex, value);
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
            if (proxyState.e) {
                Row row = proxyState.b;
                if (value == null) {
                    row.b().a(columnInfo.profilePicUrlIndex, row.d(), true);
                } else {
                    row.b().a(columnInfo.profilePicUrlIndex, row.d(), value, true);
                }
            }
            return;
        }

        proxyState.d.a();
        if (value == null) {
            proxyState.b.h(columnInfo.profilePicUrlIndex);
        } else {
            proxyState.b.a(columnInfo.profilePicUrlIndex, value);
        }
    }

    @Override
    public long getUpdatedAt() {
        proxyState.d.a();
        return proxyState.b.b(columnInfo.updatedAtIndex);
    }

    /**
     * Unlike the String setters there is no null branch, because a primitive long cannot be null;
     * the direct write uses the row's b, the same method the getter reads with.
     */
    @Override
    public void setUpdatedAt(long value) {
        if (proxyState.a) {
            if (proxyState.e) {
                Row row = proxyState.b;
                row.b().a(columnInfo.updatedAtIndex, row.d(), value, true);
            }
            return;
        }

        proxyState.d.a();
        proxyState.b.b(columnInfo.updatedAtIndex, value);
    }

    @Override
    public boolean isPendingRemove() {
        proxyState.d.a();
        return proxyState.b.a(columnInfo.isPendingRemoveIndex);
    }

    @Override
    public void setPendingRemove(boolean value) {
        if (proxyState.a) {
            if (proxyState.e) {
                Row row = proxyState.b;
                row.b().a(columnInfo.isPendingRemoveIndex, row.d(), value, true);
            }
            return;
        }

        proxyState.d.a();
        proxyState.b.a(columnInfo.isPendingRemoveIndex, value);
    }

    @Override
    public String getRelationship() {
        proxyState.d.a();
        return proxyState.b.m(columnInfo.relationshipIndex);
    }

    @Override
    public void setRelationship(String value) {
        if (proxyState.a) {
            if (proxyState.e) {
                Row row = proxyState.b;
                if (value == null) {
                    row.b().a(columnInfo.relationshipIndex, row.d(), true);
                } else {
                    row.b().a(columnInfo.relationshipIndex, row.d(), value, true);
                }
            }
            return;
        }

        proxyState.d.a();
        if (value == null) {
            proxyState.b.h(columnInfo.relationshipIndex);
        } else {
            proxyState.b.a(columnInfo.relationshipIndex, value);
        }
    }

    @Override
    public boolean isGhost() {
        proxyState.d.a();
        return proxyState.b.a(columnInfo.isGhostIndex);
    }

    @Override
    public void setGhost(boolean value) {
        if (proxyState.a) {
            if (proxyState.e) {
                Row row = proxyState.b;
                row.b().a(columnInfo.isGhostIndex, row.d(), value, true);
            }
            return;
        }

        proxyState.d.a();
        proxyState.b.a(columnInfo.isGhostIndex, value);
    }

    /**
     * Describes the expected table: the name "RelationshipModel", a count of 8 that matches the
     * eight builder.a calls below, and 0 as the third argument. Each call gives a column name, its
     * RealmFieldType and three flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("RelationshipModel", 8, 0);
        // pk is the only column with all three flags true.
        builder.a("pk", RealmFieldType.INTEGER, true, true, true);
        builder.a("username", RealmFieldType.STRING, false, false, false);
        builder.a("full_name", RealmFieldType.STRING, false, false, false);
        builder.a("profile_pic_url", RealmFieldType.STRING, false, false, false);
        // The third flag is true for exactly updated_at, is_pending_remove and is_ghost, the
        // fields whose JSON null the loader rejects. It is false for the four String columns,
        // whose setters accept null.
        builder.a("updated_at", RealmFieldType.INTEGER, false, false, true);
        builder.a("is_pending_remove", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("relationship", RealmFieldType.STRING, false, false, false);
        builder.a("is_ghost", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * The result has the type w() casts context.c to, with every index resolved against the given
     * schema.
     */
    public static RelationshipModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RelationshipModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed StoryItem for object. An object already in cache returns its cached proxy.
     * With update set and a row holding the same pk, update rewrites that row; in every other case
     * copy creates a new row.
     */
    public static StoryItem copyOrUpdate(Realm realm, RelationshipModelColumnInfo columnInfo, StoryItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the cache lookup and then to copy or
        // update, like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;

            if (realmObjectProxy.x().d != null) {
                final BaseRealm otherRealm = realmObjectProxy.x().d;
                // g is compared by reference, and differing values throw before any row is
                // touched.
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal h.c_3 values return the object itself, without consulting cache or writing
                // anything.
                if (otherRealm.h.c_3.equals(realm.h.c_3)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy made for it earlier in the same operation, so
        // a source met twice yields one proxy rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoryItem) cachedRealmObject;
        }

        StoryItem realmObject = null;
        boolean canUpdate = update;

        if (canUpdate) {
            Table table = realm.schema.b(StoryItem.class);
            long pkColumnIndex = columnInfo.pkIndex;
            // A result of -1 from table.a means no matching row. Example: update set and pk 42
            // absent gives objKey -1, so canUpdate becomes false and copy builds a new row with pk
            // 42.
            long objKey = table.a(pkColumnIndex, object.getPk());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // w() reads exactly these context fields, so they are set before the proxy is
                // constructed. context.a() sits in finally and runs even if construction throws,
                // and the proxy enters cache before update runs.
                try {
                    UncheckedRow row = table.d(objKey);
                    List<String> excludeFields = Collections.<String>emptyList();
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = false;
                    context.e = excludeFields;
                    realmObject = new RelationshipModelProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        if (canUpdate) {
            // update writes object's values into the found row and returns the proxy made above,
            // not object.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            RealmObjectProxy existingRealmObject = cache.get(object);
            // When no row matched, cache is checked once more, and copy runs only if it has
            // nothing for object.
            return existingRealmObject != null ? (StoryItem) existingRealmObject : copy(realm, columnInfo, object, cache, flags);
        }
    }

    /**
     * Creates a row with all eight of newObject's current values, wraps it in a proxy and caches
     * that proxy. The argument-less builder.a() returns the new UncheckedRow.
     */
    static StoryItem copy(Realm realm, RelationshipModelColumnInfo columnInfo, StoryItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.b(StoryItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.a(columnInfo.pkIndex, newObject.getPk());
        builder.a(columnInfo.usernameIndex, newObject.getUsername());
        builder.a(columnInfo.fullNameIndex, newObject.getFullName());
        builder.a(columnInfo.profilePicUrlIndex, newObject.getProfilePicUrl());
        builder.a(columnInfo.updatedAtIndex, newObject.getUpdatedAt());
        builder.a(columnInfo.isPendingRemoveIndex, newObject.isPendingRemove());
        builder.a(columnInfo.relationshipIndex, newObject.getRelationship());
        builder.a(columnInfo.isGhostIndex, newObject.isGhost());

        UncheckedRow row = builder.a();
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmSchema schema = realm.u();
        schema.a();
        // The proxy's column info comes from the realm schema's f.a for StoryItem, not from the
        // columnInfo argument; the context is then filled as in copyOrUpdate.
        ColumnInfo rowColumnInfo = schema.f.a(StoryItem.class);
        List<String> excludeFields = Collections.<String>emptyList();
        context.a = realm;
        context.b = row;
        context.c = rowColumnInfo;
        context.d = false;
        context.e = excludeFields;
        RelationshipModelProxy realmObjectCopy = new RelationshipModelProxy();
        context.a();
        // Recording the proxy under newObject lets a later copyOrUpdate with the same cache return
        // it instead of adding another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Builds or updates a managed StoryItem from json. With update set, a non-null "pk" that
     * matches a row reuses that row. Otherwise realm.a creates an object with the given pk, and a
     * json without "pk" throws. Each other field goes through the proxy setters only when its key
     * is present.
     */
    public static StoryItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        RelationshipModelProxy obj = null;
        if (update) {
            Table table = realm.schema.b(StoryItem.class);
            RealmSchema schema = realm.schema;
            schema.a();
            RelationshipModelColumnInfo columnInfo = (RelationshipModelColumnInfo) schema.f.a(StoryItem.class);
            long pkColumnIndex = columnInfo.pkIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when "pk" is missing, so a missing key leaves
            // rowIndex at -1 and falls through to the creation path, where it throws.
            if (!json.isNull("pk")) {
                rowIndex = table.a(pkColumnIndex, json.getLong("pk"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.d(rowIndex);
                    schema.a();
                    ColumnInfo rowColumnInfo = schema.f.a(StoryItem.class);
                    context.a = realm;
                    context.b = row;
                    context.c = rowColumnInfo;
                    context.d = false;
                    context.e = Collections.<String>emptyList();
                    obj = new RelationshipModelProxy();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched: a null "pk" passes null to realm.a,
            // and a number passes its long value.
            if (json.has("pk")) {
                if (json.isNull("pk")) {
                    obj = (RelationshipModelProxy) realm.a(StoryItem.class, null, true, excludeFields);
                } else {
                    obj = (RelationshipModelProxy) realm.a(StoryItem.class, json.getLong("pk"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pk'.");
            }
        }
        // An absent key leaves the field as it was, and a present null passes null to the String
        // setter.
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
        // updated_at, is_pending_remove and is_ghost reject null. Setter calls for earlier keys
        // have already run when one of these throws, so a json with a username and a null is_ghost
        // still calls setUsername.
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
                obj.setPendingRemove((boolean) json.getBoolean("is_pending_remove"));
            }
        }
        if (json.has("relationship")) {
            if (json.isNull("relationship")) {
                obj.setRelationship(null);
            } else {
                obj.setRelationship((String) json.getString("relationship"));
            }
        }
        if (json.has("is_ghost")) {
            if (json.isNull("is_ghost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_ghost' to null.");
            } else {
                obj.setGhost((boolean) json.getBoolean("is_ghost"));
            }
        }
        return obj;
    }

    /**
     * Copies a StoryItem's eight values into a new plain StoryItem under a depth limit, reusing
     * copies through cache. Null realmObject or currentDepth above maxDepth returns null; with
     * maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static StoryItem createDetachedCopy(StoryItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache keys each source object to its copy and the depth passed first to CacheData when
        // the entry was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoryItem unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new StoryItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // A copy cached at the same or a smaller depth is returned as is; one cached deeper is
            // refilled. Example: first met at depth 3, then at depth 1: 1 >= 3 fails, so a becomes
            // 1 and the fields are copied again.
            if (currentDepth >= cachedObject.a) {
                return (StoryItem) cachedObject.b;
            } else {
                unmanagedCopy = (StoryItem) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All eight fields are plain values, so nothing nested is copied and currentDepth is not
        // passed any further.
        unmanagedCopy.setPk(realmObject.getPk());
        unmanagedCopy.setUsername(realmObject.getUsername());
        unmanagedCopy.setFullName(realmObject.getFullName());
        unmanagedCopy.setProfilePicUrl(realmObject.getProfilePicUrl());
        unmanagedCopy.setUpdatedAt(realmObject.getUpdatedAt());
        unmanagedCopy.setPendingRemove(realmObject.isPendingRemove());
        unmanagedCopy.setRelationship(realmObject.getRelationship());
        unmanagedCopy.setGhost(realmObject.isGhost());

        return unmanagedCopy;
    }

    /**
     * Rewrites every column of the row behind realmObject with newObject's values, pk included,
     * and returns realmObject, the proxy copyOrUpdate made for that row. The table comes from the
     * realm's schema, not from realmObject.
     */
    static StoryItem update(Realm realm, RelationshipModelColumnInfo columnInfo, StoryItem realmObject, StoryItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.b(StoryItem.class), flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.pkIndex, newObject.getPk());
        builder.a(columnInfo.usernameIndex, newObject.getUsername());
        builder.a(columnInfo.fullNameIndex, newObject.getFullName());
        builder.a(columnInfo.profilePicUrlIndex, newObject.getProfilePicUrl());
        builder.a(columnInfo.updatedAtIndex, newObject.getUpdatedAt());
        builder.a(columnInfo.isPendingRemoveIndex, newObject.isPendingRemove());
        builder.a(columnInfo.relationshipIndex, newObject.getRelationship());
        builder.a(columnInfo.isGhostIndex, newObject.isGhost());

        builder.b();
        return realmObject;
    }

    /**
     * Reads each field through the getters, so each read calls proxyState.d.a(), and a non-null
     * String getter runs twice. Example: pk 7, username "u1" and null full_name give text starting
     * "RelationshipModel = proxy[{pk:7},{username:u1},{full_name:null}".
     */
    @Override
    public String toString() {
        // An object failing RealmObjectUtils.isValid gets this fixed text, and no getter is
        // called.
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelationshipModel = proxy[");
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
        stringBuilder.append("{relationship:");
        stringBuilder.append(getRelationship() != null ? getRelationship() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_ghost:");
        stringBuilder.append(isGhost());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Writes object's values straight into the table with native Table calls, without making a
     * proxy, and returns the row key after recording it in cache. A row with the same pk is
     * overwritten; otherwise a new row with that pk is created.
     */
    public static long insert(Realm realm, StoryItem object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy with a non-null realm whose h.c_3 equals this realm's is not written
        // again; its key comes from its row's d().
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object) && ((RealmObjectProxy) object).x().d != null && ((RealmObjectProxy) object).x().d.h.c_3.equals(realm.h.c_3)) {
            return ((RealmObjectProxy) object).x().b.d();
        }
        Table table = realm.schema.b(StoryItem.class);
        long tableNativePtr = table.f;
        RealmSchema schema = realm.schema;
        schema.a();
        RelationshipModelColumnInfo columnInfo = (RelationshipModelColumnInfo) schema.f.a(StoryItem.class);
        long pkColumnIndex = columnInfo.pkIndex;
        long rowIndex = -1L;
        // getPk returns a primitive long, so the boxed value is never null and the lookup always
        // runs.
        Object primaryKeyValue = object.getPk();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
        }
        // -1 from nativeFindFirstInt is treated as no row holding that pk.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
        }
        cache.put(object, rowIndex);
        String realmGet$username = object.getUsername();
        if (realmGet$username != null) {
            // Each native write here passes false as its last argument, where the setters' row.b()
            // path passes true; a null String is written with nativeSetNull.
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
        // updated_at and both booleans are primitives, so they are written without a null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.isPendingRemove(), false);
        String realmGet$relationship = object.getRelationship();
        if (realmGet$relationship != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationshipIndex, rowIndex, realmGet$relationship, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationshipIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isGhostIndex, rowIndex, object.isGhost(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert that looks up the table and column info once for the whole iterator. It
     * returns nothing; each object's row key is left in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.b(StoryItem.class);
        long tableNativePtr = table.f;
        RealmSchema schema = realm.schema;
        schema.a();
        RelationshipModelColumnInfo columnInfo = (RelationshipModelColumnInfo) schema.f.a(StoryItem.class);
        long pkColumnIndex = columnInfo.pkIndex;
        StoryItem object = null;
        while (objects.hasNext()) {
            object = (StoryItem) objects.next();
            // Objects already in cache, including ones repeated in the iterator, are skipped, so
            // [a, a] writes a once.
            if (cache.containsKey(object)) {
                continue;
            }
            // Unfrozen proxies of this realm are recorded with their existing row key and not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object) && ((RealmObjectProxy) object).x().d != null && ((RealmObjectProxy) object).x().d.h.c_3.equals(realm.h.c_3)) {
                cache.put(object, ((RealmObjectProxy) object).x().b.d());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = object.getPk();
            if (primaryKeyValue != null) {
                // Two distinct objects with the same pk end up on one row: the second finds the
                // row made for the first, overwrites its columns, and both map to that key in
                // cache.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
            }
            if (rowIndex == -1L) {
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
            String realmGet$profilePicUrl = object.getProfilePicUrl();
            if (realmGet$profilePicUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, object.getUpdatedAt(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, object.isPendingRemove(), false);
            String realmGet$relationship = object.getRelationship();
            if (realmGet$relationship != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relationshipIndex, rowIndex, realmGet$relationship, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relationshipIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isGhostIndex, rowIndex, object.isGhost(), false);
        }
    }

}
