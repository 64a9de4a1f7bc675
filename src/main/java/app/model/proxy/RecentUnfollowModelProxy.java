/*
 * Maps rows of a persisted "RecentUnfollowModel" table with seven columns onto MediaComment
 * objects through the Realm object-store API. A static block declares the expected schema, the
 * nested column-info class resolves each column's index from the live schema, and every getter and
 * setter reads or writes the bound row through those indices. Static helpers move data in:
 * copyOrUpdate copies an object into a realm, createOrUpdateUsingJsonObject fills a row from a
 * JSONObject, and insertOrUpdate and insertOrUpdateList write straight through native table calls
 * without building proxies. createDetachedCopy goes the other way, copying a row's values into a
 * plain MediaComment. A proxy is bound by w(), which reads the object context that callers fill
 * just before constructing a proxy and reset afterwards.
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

import app.model.MediaComment;
import app.model.proxy.f0_2;
import app.model.proxy.h0_2;
import app.model.proxy.l0_2;
import app.model.proxy.o_2;
import app.model.proxy.x_2;
import app.model.proxy.y_2;

/**
 * Managed view of one row: it extends MediaComment so callers use it as a normal model object,
 * while each accessor goes to the row bound in proxyState instead of to fields of its own.
 */
public class RecentUnfollowModelProxy extends MediaComment
        implements c0.e.o1.n, RecentUnfollowModelProxyInterface {

    /**
     * Built once in the static block below; the seven property names declared there must match the
     * names the column-info constructor resolves.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Set only in w(), from the object context; every getter and setter dereferences it, so none
     * of them may run before binding.
     */
    public RecentUnfollowModelColumnInfo columnInfo;
    /**
     * Holds the realm, row and flags this proxy works on; w() returns early once it is non-null,
     * so a proxy is bound to one row for its whole life.
     */
    public x_2<MediaComment> proxyState;

    static {
        // The 7 here equals the number of properties added below and the 7 passed to the
        // column-info super constructor; keep them equal when adding or removing a column.
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("RecentUnfollowModel", 7, 0);
        // Only pk has true in its first two flag positions, and setPk refuses changes, so pk acts
        // as the key every lookup in this class searches by.
        builder.a("pk", RealmFieldType.INTEGER, true, true, true);
        builder.a("username", RealmFieldType.STRING, false, false, false);
        builder.a("full_name", RealmFieldType.STRING, false, false, false);
        // Only pk, updated_at and is_pending_remove pass true as the last flag; the JSON import
        // rejects null for exactly updated_at and is_pending_remove, while every string column
        // passes false and accepts null.
        builder.a("updated_at", RealmFieldType.INTEGER, false, false, true);
        builder.a("profile_pic_url", RealmFieldType.STRING, false, false, false);
        builder.a("is_pending_remove", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("previous_relationship", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.a();
    }

    /**
     * Caches the column index of each of the seven properties so accessors need no lookup by name
     * on every read or write.
     */
    @SuppressWarnings("all")
    public static final class RecentUnfollowModelColumnInfo extends c0.e.o1.c {
        public long pkIndex;
        public long usernameIndex;
        public long fullNameIndex;
        public long updatedAtIndex;
        public long profilePicUrlIndex;
        public long isPendingRemoveIndex;
        public long previousRelationshipIndex;

        /**
         * Resolves every index by name from the realm's schema for the "RecentUnfollowModel"
         * table; each a() call passes the same name twice, once as the field name and once as the
         * column name.
         */
        public RecentUnfollowModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RecentUnfollowModel");
            this.pkIndex = a("pk", "pk", objectSchemaInfo);
            this.usernameIndex = a("username", "username", objectSchemaInfo);
            this.fullNameIndex = a("full_name", "full_name", objectSchemaInfo);
            this.updatedAtIndex = a("updated_at", "updated_at", objectSchemaInfo);
            this.profilePicUrlIndex = a("profile_pic_url", "profile_pic_url", objectSchemaInfo);
            this.isPendingRemoveIndex = a("is_pending_remove", "is_pending_remove", objectSchemaInfo);
            this.previousRelationshipIndex = a("previous_relationship", "previous_relationship", objectSchemaInfo);
        }

        // Copies all column indices from one column info to another
        @Override
        public final void a(c0.e.o1.c rawSrc, c0.e.o1.c rawDst) {
            // Both casts throw ClassCastException if either argument is a column info for some
            // other table.
            final RecentUnfollowModelColumnInfo src = (RecentUnfollowModelColumnInfo) rawSrc;
            final RecentUnfollowModelColumnInfo dst = (RecentUnfollowModelColumnInfo) rawDst;
            dst.pkIndex = src.pkIndex;
            dst.usernameIndex = src.usernameIndex;
            dst.fullNameIndex = src.fullNameIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.profilePicUrlIndex = src.profilePicUrlIndex;
            dst.isPendingRemoveIndex = src.isPendingRemoveIndex;
            dst.previousRelationshipIndex = src.previousRelationshipIndex;
        }
    }

    /**
     * A proxy is expected to be created only while the object context holds its realm, row and
     * column info, as copyOrUpdate and createOrUpdateUsingJsonObject arrange.
     */
    public RecentUnfollowModelProxy() {
        proxyState.a();
    }

    // Binds this proxy to the realm, row and column info of the current object context
    @Override
    public void w() {
        // Makes repeated calls harmless: only the first call reads the context.
        if (this.proxyState != null) {
            return;
        }

        // Copies the context fields into the proxy state as a to d, b to b, d to e and e to f; in
        // this file a holds the realm, b the UncheckedRow, c the column info and e the
        // excluded-field list.
        final c0.e.a.c context = (c0.e.a.c) c0.e.a.n.get();
        this.columnInfo = (RecentUnfollowModelColumnInfo) context.c;
        // Every context built in this file sets d to false, so proxyState.e starts false for these
        // proxies.
        this.proxyState = new x_2<MediaComment>(this);
        proxyState.d = context.a;
        proxyState.b = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public long getPk() {
        // Each getter calls a() on the bound realm first and only then reads the row, so reads
        // always go through that step.
        this.proxyState.d.a();
        return (long) this.proxyState.b.b(this.columnInfo.pkIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setPk(long value) {
        // When proxyState.a is true the call is ignored; otherwise it always throws, so a row's
        // key cannot be changed once it exists.
        if (this.proxyState.a) {
            return;
        }
        this.proxyState.d.a();
        throw new RealmException("Primary key field 'pk' cannot be changed after object was created.");
    }

    @Override
    public String getUsername() {
        this.proxyState.d.a();
        return this.proxyState.b.m(this.columnInfo.usernameIndex);
    }

    @Override
    public void setUsername(String value) {
        // Two write paths: when proxyState.a is true the value goes through the row's table at the
        // row's index, or is skipped if proxyState.e is false; otherwise it is written on the row
        // itself.
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            // Null takes the overload without a value argument, so the column is cleared rather
            // than set to a string.
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            if (value == null) {
                row$realm.b().a(this.columnInfo.usernameIndex, row$realm.d(), true);
            } else {
                row$realm.b().a(this.columnInfo.usernameIndex, row$realm.d(), value, true);
            }
            return;
        }

        // The direct path also calls a() on the realm before writing, the same step the getters
        // take.
        this.proxyState.d.a();

        // h() clears the column for null; a() stores the string, so the column holds either a
        // value or null and never a placeholder.
        if (value == null) {
            this.proxyState.b.h(this.columnInfo.usernameIndex);
            return;
        }

        this.proxyState.b.a(this.columnInfo.usernameIndex, value);
    }

    @Override
    public String getFullName() {
        this.proxyState.d.a();
        return this.proxyState.b.m(this.columnInfo.fullNameIndex);
    }

    @Override
    public void setFullName(String value) {
        // Same two-path rule as setUsername, applied to full_name.
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            if (value == null) {
                row$realm.b().a(this.columnInfo.fullNameIndex, row$realm.d(), true);
            } else {
                row$realm.b().a(this.columnInfo.fullNameIndex, row$realm.d(), value, true);
            }
            return;
        }

        this.proxyState.d.a();

        if (value == null) {
            this.proxyState.b.h(this.columnInfo.fullNameIndex);
            return;
        }

        this.proxyState.b.a(this.columnInfo.fullNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getUpdatedAt() {
        this.proxyState.d.a();
        return (long) this.proxyState.b.b(this.columnInfo.updatedAtIndex);
    }

    /**
     * updated_at is a primitive long, so unlike the string setters there is no null branch on
     * either path.
     */
    @Override
    public void setUpdatedAt(long value) {
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            // The trailing true matches the string setters' table path, so all table-level writes
            // in this class pass it.
            row$realm.b().a(this.columnInfo.updatedAtIndex, row$realm.d(), value, true);
            return;
        }

        this.proxyState.d.a();

        this.proxyState.b.b(this.columnInfo.updatedAtIndex, value);
    }

    @Override
    public String getProfilePicUrl() {
        this.proxyState.d.a();
        return this.proxyState.b.m(this.columnInfo.profilePicUrlIndex);
    }

    @Override
    public void setProfilePicUrl(String value) {
        // Same two-path rule as setUsername, applied to profile_pic_url.
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            if (value == null) {
                row$realm.b().a(this.columnInfo.profilePicUrlIndex, row$realm.d(), true);
            } else {
                row$realm.b().a(this.columnInfo.profilePicUrlIndex, row$realm.d(), value, true);
            }
            return;
        }

        this.proxyState.d.a();

        if (value == null) {
            this.proxyState.b.h(this.columnInfo.profilePicUrlIndex);
            return;
        }

        this.proxyState.b.a(this.columnInfo.profilePicUrlIndex, value);
    }

    @Override
    public boolean getIsPendingRemove() {
        this.proxyState.d.a();
        // The row's a() result is cast to boolean; this column was declared BOOLEAN with true as
        // the last flag, so no null case is handled here.
        return (boolean) this.proxyState.b.a(this.columnInfo.isPendingRemoveIndex);
    }

    @Override
    public void setIsPendingRemove(boolean value) {
        // Primitive boolean, so like setUpdatedAt there is no null branch.
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            row$realm.b().a(this.columnInfo.isPendingRemoveIndex, row$realm.d(), value, true);
            return;
        }

        this.proxyState.d.a();

        this.proxyState.b.a(this.columnInfo.isPendingRemoveIndex, value);
    }

    @Override
    public String getPreviousRelationship() {
        this.proxyState.d.a();
        return this.proxyState.b.m(this.columnInfo.previousRelationshipIndex);
    }

    @Override
    public void setPreviousRelationship(String value) {
        // Same two-path rule as setUsername, applied to previous_relationship.
        if (this.proxyState.a) {
            if (!this.proxyState.e) {
                return;
            }
            final c0.e.o1.p_2 row$realm = this.proxyState.b;
            if (value == null) {
                row$realm.b().a(this.columnInfo.previousRelationshipIndex, row$realm.d(), true);
            } else {
                row$realm.b().a(this.columnInfo.previousRelationshipIndex, row$realm.d(), value, true);
            }
            return;
        }

        this.proxyState.d.a();

        if (value == null) {
            this.proxyState.b.h(this.columnInfo.previousRelationshipIndex);
            return;
        }

        this.proxyState.b.a(this.columnInfo.previousRelationshipIndex, value);
    }

    /**
     * Returns a MediaComment bound to a row of realm holding the values of object, reusing a row
     * with the same pk when update is true; cache maps each source object to its result so one
     * source seen twice in a copy gives one row and one proxy.
     */
    public static MediaComment copyOrUpdate(y_2 realm, RecentUnfollowModelColumnInfo columnInfo, MediaComment object,
            boolean update, Map<f0_2, c0.e.o1.n> cache, Set<o_2> flags) {
        // An object that is already a proxy of a realm at the same c_3 path is returned unchanged,
        // so copying a managed object into its own realm writes nothing.
        if (object instanceof c0.e.o1.n && !h0_2.a(object)) {
            c0.e.o1.n proxy = (c0.e.o1.n) object;
            if (proxy.x().d != null) {
                final c0.e.a otherRealm = proxy.x().d;
                // A proxy whose realm has a different g value cannot be copied here; the check
                // comes before the c_3 comparison, so this throws even for the same path.
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h.c_3.equals(realm.h.c_3)) {
                    return object;
                }
            }
        }
        // One context instance is read and then filled field by field below; the proxy constructor
        // takes its binding from it.
        final c0.e.a.c objectContext = (c0.e.a.c) c0.e.a.n.get();
        c0.e.o1.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediaComment) cachedRealmObject;
        }

        MediaComment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.o.b(MediaComment.class);
            // Searches the pk column for object's pk; -1 means no such row, which switches to the
            // create path below even though update was requested.
            long rowIndex = table.a(columnInfo.pkIndex, object.getPk());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.d(rowIndex);
                    // An empty excluded-field list means no field is skipped for this proxy.
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // Built while the context holds realm, row and columnInfo, so the new proxy is
                    // bound to the existing row.
                    realmObject = new RecentUnfollowModelProxy();
                    // Cached before the field copy, so a repeat of the same source object in this
                    // copy returns this proxy instead of writing again.
                    cache.put(object, (c0.e.o1.n) realmObject);
                } finally {
                    // Resets the context even if construction throws, so a later proxy cannot pick
                    // up this row.
                    objectContext.a();
                }
            }
        }

        // Every field, including pk, is sent to the builder and b() writes them over the found
        // row; realmObject keeps the proxy made above.
        if (canUpdate) {
            // A row with this primary key exists: write every field into it
            Table table = realm.o.b(MediaComment.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
            builder.a(columnInfo.usernameIndex, object.getUsername());
            builder.a(columnInfo.fullNameIndex, object.getFullName());
            builder.a(columnInfo.updatedAtIndex, Long.valueOf(object.getUpdatedAt()));
            builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
            builder.a(columnInfo.isPendingRemoveIndex, Boolean.valueOf(object.getIsPendingRemove()));
            builder.a(columnInfo.previousRelationshipIndex, object.getPreviousRelationship());
            builder.b();
        } else {
            // Checked again because the update branch may have added this object to the cache.
            c0.e.o1.n cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (MediaComment) cachedProxy;
            } else {
                // New row path: all seven values go to the builder and a() yields the new row.
                Table table = realm.o.b(MediaComment.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.a(columnInfo.pkIndex, Long.valueOf(object.getPk()));
                builder.a(columnInfo.usernameIndex, object.getUsername());
                builder.a(columnInfo.fullNameIndex, object.getFullName());
                builder.a(columnInfo.updatedAtIndex, Long.valueOf(object.getUpdatedAt()));
                builder.a(columnInfo.profilePicUrlIndex, object.getProfilePicUrl());
                builder.a(columnInfo.isPendingRemoveIndex, Boolean.valueOf(object.getIsPendingRemove()));
                builder.a(columnInfo.previousRelationshipIndex, object.getPreviousRelationship());
                UncheckedRow row = builder.a();
                final c0.e.a.c newObjectContext = (c0.e.a.c) c0.e.a.n.get();
                // Column info is taken from the realm's schema after schema.a(), not from the
                // columnInfo argument used on the update path.
                final l0_2 schema = realm.u();
                schema.a();
                c0.e.o1.c newColumnInfo = schema.f.a(MediaComment.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                RecentUnfollowModelProxy proxyObject = new RecentUnfollowModelProxy();
                // Reset right after construction, so the context is clear before the result is
                // cached and returned.
                newObjectContext.a();
                cache.put(object, proxyObject);
                realmObject = proxyObject;
            }
        }
        return realmObject;
    }

    /**
     * Fills a row from json: with update true it first looks for a row whose pk equals json's
     * "pk", otherwise it gets one through realm.a with the pk value, then sets each other field
     * that json contains.
     */
    public static MediaComment createOrUpdateUsingJsonObject(y_2 realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        RecentUnfollowModelProxy obj = null;
        if (update) {
            Table table = realm.o.b(MediaComment.class);
            final l0_2 schema = realm.o;
            schema.a();
            final long pkColumnIndex = ((RecentUnfollowModelColumnInfo) schema.f.a(MediaComment.class)).pkIndex;
            long rowIndex = -1L;
            // isNull is also true when "pk" is absent, so a json without "pk" never searches and
            // then fails the has("pk") check below.
            if (!json.isNull("pk")) {
                rowIndex = table.a(pkColumnIndex, json.getLong("pk"));
            }
            // Example: {"pk":5,"username":null} with update true and a stored row of pk 5 binds
            // obj to that row, then clears only username.
            if (rowIndex != -1L) {
                final c0.e.a.c objectContext = (c0.e.a.c) c0.e.a.n.get();
                try {
                    UncheckedRow row = table.d(rowIndex);
                    final l0_2 rowSchema = realm.o;
                    rowSchema.a();
                    c0.e.o1.c rowColumnInfo = rowSchema.f.a(MediaComment.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    obj = new RecentUnfollowModelProxy();
                } finally {
                    // Resets the context even if the row lookup or construction throws.
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; a JSON null pk is passed on as null
        // rather than rejected here.
        if (obj == null) {
            if (json.has("pk")) {
                if (json.isNull("pk")) {
                    obj = (RecentUnfollowModelProxy) realm.a(MediaComment.class, null, true, excludeFields);
                } else {
                    obj = (RecentUnfollowModelProxy) realm.a(MediaComment.class, Long.valueOf(json.getLong("pk")), true, excludeFields);
                }
            } else {
                // Any json without a "pk" key ends here, whatever the value of update.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pk'.");
            }
        }
        // A key that is missing leaves the column as it is; a key set to JSON null clears it; any
        // other value is read as a string.
        if (json.has("username")) {
            if (json.isNull("username")) {
                ((RecentUnfollowModelProxyInterface) obj).setUsername((String) null);
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setUsername((String) json.getString("username"));
            }
        }
        if (json.has("full_name")) {
            if (json.isNull("full_name")) {
                ((RecentUnfollowModelProxyInterface) obj).setFullName((String) null);
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setFullName((String) json.getString("full_name"));
            }
        }
        // updated_at cannot be null: a JSON null throws, and username and full_name have already
        // been written when it does.
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setUpdatedAt((long) json.getLong("updated_at"));
            }
        }
        if (json.has("profile_pic_url")) {
            if (json.isNull("profile_pic_url")) {
                ((RecentUnfollowModelProxyInterface) obj).setProfilePicUrl((String) null);
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setProfilePicUrl((String) json.getString("profile_pic_url"));
            }
        }
        // Same non-null rule as updated_at; every field before this one has been written already.
        if (json.has("is_pending_remove")) {
            if (json.isNull("is_pending_remove")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_pending_remove' to null.");
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setIsPendingRemove((boolean) json.getBoolean("is_pending_remove"));
            }
        }
        if (json.has("previous_relationship")) {
            if (json.isNull("previous_relationship")) {
                ((RecentUnfollowModelProxyInterface) obj).setPreviousRelationship((String) null);
            } else {
                ((RecentUnfollowModelProxyInterface) obj).setPreviousRelationship((String) json.getString("previous_relationship"));
            }
        }
        // Returned object is always the proxy bound above, never a detached copy.
        return obj;
    }

    /**
     * Writes object's values straight into the table by native calls and returns the row index
     * used, without creating a proxy for the result.
     */
    public static long insertOrUpdate(y_2 realm, MediaComment object, Map<f0_2, Long> cache) {
        // A proxy already in a realm at this c_3 path is not written; its own row index is
        // returned.
        if (object instanceof c0.e.o1.n && !h0_2.a(object) && ((c0.e.o1.n) object).x().d != null && ((c0.e.o1.n) object).x().d.h.c_3.equals(realm.h.c_3)) {
            return ((c0.e.o1.n) object).x().b.d();
        }
        Table table = realm.o.b(MediaComment.class);
        final long tableNativePtr = table.f;
        final l0_2 schema = realm.o;
        schema.a();
        RecentUnfollowModelColumnInfo columnInfo = (RecentUnfollowModelColumnInfo) schema.f.a(MediaComment.class);
        long pkColumnIndex = columnInfo.pkIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((RecentUnfollowModelProxyInterface) object).getPk();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RecentUnfollowModelProxyInterface) object).getPk());
        }
        if (rowIndex == -1L) {
            // No row with this pk yet, so one is created holding only the key; the writes below
            // fill its other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RecentUnfollowModelProxyInterface) object).getPk());
        }
        // Recorded before the field writes, so the cache holds the row for this object even while
        // its columns are being set.
        cache.put(object, rowIndex);
        String realmGet$username = ((RecentUnfollowModelProxyInterface) object).getUsername();
        if (realmGet$username != null) {
            // Strings go through nativeSetString or nativeSetNull so a null value clears the
            // column instead of storing text.
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$fullName = ((RecentUnfollowModelProxyInterface) object).getFullName();
        if (realmGet$fullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
        }
        // The last false is passed on every native write in this method and in insertOrUpdateList.
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RecentUnfollowModelProxyInterface) object).getUpdatedAt(), false);
        String realmGet$profilePicUrl = ((RecentUnfollowModelProxyInterface) object).getProfilePicUrl();
        if (realmGet$profilePicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, ((RecentUnfollowModelProxyInterface) object).getIsPendingRemove(), false);
        String realmGet$previousRelationship = ((RecentUnfollowModelProxyInterface) object).getPreviousRelationship();
        if (realmGet$previousRelationship != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.previousRelationshipIndex, rowIndex, realmGet$previousRelationship, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previousRelationshipIndex, rowIndex, false);
        }
        // Example: object with pk 42 and no row yet gets a new row, say index 3, which is cached
        // for object and returned.
        return rowIndex;
    }

    /**
     * Same write as insertOrUpdate for each element, sharing one table handle and one column info
     * for the whole batch; nothing is returned, the row indices are left in cache.
     */
    public static void insertOrUpdateList(y_2 realm, Iterator<? extends f0_2> objects, Map<f0_2, Long> cache) {
        Table table = realm.o.b(MediaComment.class);
        final long tableNativePtr = table.f;
        final l0_2 schema = realm.o;
        schema.a();
        RecentUnfollowModelColumnInfo columnInfo = (RecentUnfollowModelColumnInfo) schema.f.a(MediaComment.class);
        long pkColumnIndex = columnInfo.pkIndex;
        MediaComment object = null;
        while (objects.hasNext()) {
            object = (MediaComment) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator, or one written
            // by an earlier call with the same map, is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already in a realm at this c_3 path is only recorded with its own row index
            // and its columns are not rewritten.
            if (object instanceof c0.e.o1.n && !h0_2.a(object) && ((c0.e.o1.n) object).x().d != null && ((c0.e.o1.n) object).x().d.h.c_3.equals(realm.h.c_3)) {
                cache.put(object, ((c0.e.o1.n) object).x().b.d());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((RecentUnfollowModelProxyInterface) object).getPk();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RecentUnfollowModelProxyInterface) object).getPk());
            }
            // As in insertOrUpdate, a missing pk row is created first and then filled column by
            // column.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((RecentUnfollowModelProxyInterface) object).getPk());
            }
            cache.put(object, rowIndex);
            String realmGet$username = ((RecentUnfollowModelProxyInterface) object).getUsername();
            if (realmGet$username != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
            }
            String realmGet$fullName = ((RecentUnfollowModelProxyInterface) object).getFullName();
            if (realmGet$fullName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameIndex, rowIndex, realmGet$fullName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, ((RecentUnfollowModelProxyInterface) object).getUpdatedAt(), false);
            String realmGet$profilePicUrl = ((RecentUnfollowModelProxyInterface) object).getProfilePicUrl();
            if (realmGet$profilePicUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, realmGet$profilePicUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPendingRemoveIndex, rowIndex, ((RecentUnfollowModelProxyInterface) object).getIsPendingRemove(), false);
            String realmGet$previousRelationship = ((RecentUnfollowModelProxyInterface) object).getPreviousRelationship();
            if (realmGet$previousRelationship != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.previousRelationshipIndex, rowIndex, realmGet$previousRelationship, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.previousRelationshipIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a column info whose indices come from schemaInfo, which must hold a
     * "RecentUnfollowModel" table.
     */
    public static RecentUnfollowModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecentUnfollowModelColumnInfo(schemaInfo);
    }

    // Returns the proxy state that ties this object to its realm row
    @Override
    public x_2<?> x() {
        // Returns the binding set by w(); null before w() has run.
        return proxyState;
    }

    /**
     * Copies the values of realmObject into a new plain MediaComment, stopping at maxDepth; cache
     * maps each source object to the copy and the shallowest depth it was copied at.
     */
    public static MediaComment createDetachedCopy(MediaComment realmObject, int currentDepth, int maxDepth, Map<f0_2, c0.e.o1.n.a<f0_2>> cache) {
        // Depth past the limit or a null source gives null; with maxDepth 2, a call at depth 3
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A source object already copied reuses its copy instead of making a second one.
        c0.e.o1.n.a<f0_2> cachedObject = cache.get(realmObject);
        MediaComment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MediaComment();
            cache.put(realmObject, new c0.e.o1.n.a<>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 1 and asked again at depth 2, the existing copy is
            // returned; asked at depth 0, the same copy is refilled and its depth lowered to 0.
            if (currentDepth >= cachedObject.a) {
                return (MediaComment) cachedObject.b;
            }
            unmanagedObject = (MediaComment) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setPk(((RecentUnfollowModelProxyInterface) realmObject).getPk());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setUsername(((RecentUnfollowModelProxyInterface) realmObject).getUsername());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setFullName(((RecentUnfollowModelProxyInterface) realmObject).getFullName());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setUpdatedAt(((RecentUnfollowModelProxyInterface) realmObject).getUpdatedAt());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setProfilePicUrl(((RecentUnfollowModelProxyInterface) realmObject).getProfilePicUrl());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setIsPendingRemove(((RecentUnfollowModelProxyInterface) realmObject).getIsPendingRemove());
        ((RecentUnfollowModelProxyInterface) unmanagedObject).setPreviousRelationship(((RecentUnfollowModelProxyInterface) realmObject).getPreviousRelationship());
        // Every one of the seven fields is copied, since this type holds no links to other
        // objects.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When h0_2.b(this) is false no field is read and the fixed text is returned.
        if (!h0_2.b(this)) {
            return "Invalid object";
        }
        // Produces text like RecentUnfollowModel = proxy[{pk:5},{username:null},...] with one
        // brace pair per field in schema order.
        StringBuilder stringBuilder = new StringBuilder("RecentUnfollowModel = proxy[");
        stringBuilder.append("{pk:");
        stringBuilder.append(getPk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        // Null strings print as the word null, the same as a value of "null" would.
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
        stringBuilder.append("{previous_relationship:");
        stringBuilder.append(getPreviousRelationship() != null ? getPreviousRelationship() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index, so two proxies of the same row in the same
     * realm hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        // Reads the realm's c_3 path and the table name; a null for either adds 0 to the hash.
        String realmName = this.proxyState.d.h.c_3;
        String tableName = this.proxyState.b.b().c();
        long rowIndex = this.proxyState.b.d();

        // Standard 17 and 31 mixing: with a 0 path hash and 0 table hash, row 5 gives
        // (31*527+0)+... ending in 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: row 4294967299 gives 4294967299 ^ 1 = 4294967298,
        // whose int cast is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
