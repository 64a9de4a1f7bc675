/*
 * Maps the Badge model onto a Realm table named RelationshipTrackingModel with four columns: id is
 * stored in "timestamp", name in "dateString", count in "count" and label text in "relationship".
 * The nested column-info class resolves each column's index from the schema, and the static
 * SCHEMA_INFO describes the same four properties. Static helpers copy objects into a Realm
 * (copyOrUpdate, insert, insertList), build objects from JSON and make unmanaged copies. The
 * instance accessors read and write the row through proxyState. A proxy gets that state from the
 * thread-local object context, so the context must be filled before initRealmState runs.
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

import app.model.Badge;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.ProxyRow;
import app.model.proxy.internal.RealmObjectProxy;

public class RelationshipTrackingModelProxy extends Badge implements RealmObjectProxy, RelationshipTrackingModelProxyInterface {

    /**
     * Holds the column indexes of the four properties, which the accessors and insert helpers use
     * to address cells in the row.
     */
    public static final class RelationshipTrackingModelColumnInfo extends ColumnInfo {

        public long timestampIndex;
        public long dateStringIndex;
        public long countIndex;
        public long relationshipIndex;

        /**
         * Each index is resolved by property name in the RelationshipTrackingModel object schema;
         * the names passed are the column names, not the Badge accessor names.
         */
        public RelationshipTrackingModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of columns added below.
            super(4, true);
            final OsObjectSchemaInfo objInfo = schemaInfo.getObjectSchemaInfo("RelationshipTrackingModel");
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objInfo);
            this.dateStringIndex = addColumnDetails("dateString", "dateString", objInfo);
            this.countIndex = addColumnDetails("count", "count", objInfo);
            this.relationshipIndex = addColumnDetails("relationship", "relationship", objInfo);
        }

        /**
         * Copies the four indexes from src into o; both must be this class or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo o) {
            final RelationshipTrackingModelColumnInfo src2 = (RelationshipTrackingModelColumnInfo) src;
            final RelationshipTrackingModelColumnInfo dst = (RelationshipTrackingModelColumnInfo) o;
            dst.timestampIndex = src2.timestampIndex;
            dst.dateStringIndex = src2.dateStringIndex;
            dst.countIndex = src2.countIndex;
            dst.relationshipIndex = src2.relationshipIndex;
        }
    }

    /**
     * Column indexes for this proxy's row, taken from the object context in initRealmState and
     * null until then.
     */
    public RelationshipTrackingModelColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row; every getter, setter, equals and hashCode goes
     * through it.
     */
    public ProxyState<Badge> proxyState;

    /**
     * Built once when the class loads, listing the persisted properties in the same order the
     * column info resolves them.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    static {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RelationshipTrackingModel", 4, 0);
        // The last three flags are primary key, indexed and required: timestamp and count are
        // required integers, while dateString and relationship are optional strings that may hold
        // null.
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("dateString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("relationship", RealmFieldType.STRING, false, false, false);
        SCHEMA_INFO = builder.build();
    }

    /**
     * Produces the index table that this class's accessors and insert helpers read.
     */
    public static RelationshipTrackingModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RelationshipTrackingModelColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed Badge for object. A live proxy already in a Realm with the same canonical
     * path comes back unchanged, and an object already copied in this operation comes back from
     * cache. Anything else gets a new row. cache maps source objects to their managed copies, so
     * an object reached twice yields one row.
     */
    public static Badge copyOrUpdate(Realm realm, RelationshipTrackingModelColumnInfo columnInfo, Badge object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObjectUtils.isFrozen(object)) {
                BaseRealm t = proxy.getProxyState().realm;
                if (t != null) {
                    // Live managed objects are tied to their realm's thread, so one from another
                    // thread is rejected rather than copied.
                    if (t.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (t.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        // A hit here means this source object was already copied earlier in the same operation.
        RealmObjectProxy existingObject = cache.get(object);
        if (existingObject != null) {
            return (Badge) existingObject;
        }
        Badge realmObject = null;
        existingObject = cache.get(object);
        if (existingObject != null) {
            realmObject = (Badge) existingObject;
        } else {
            final Table table = realm.schema.getTable(Badge.class);

            // This model has only plain fields, so all four values go into one builder and a
            // single row is created from it.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.timestampIndex, object.getId());
            // dateString receives the name and relationship receives the label text, matching the
            // getters below.
            builder.addString(columnInfo.dateStringIndex, object.getName());
            builder.addInteger(columnInfo.countIndex, object.getCount());
            builder.addString(columnInfo.relationshipIndex, object.getLabelText());

            // Create the underlying row and wrap it in a proxy
            UncheckedRow row = builder.createNewObject();
            // initRealmState reads realm, row and column info from this thread-local context to
            // build proxyState, so the context is filled before the proxy is constructed.
            final BaseRealm.ObjectContext outerContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
            final RealmSchema schema = realm.getMediator();
            schema.checkIndices();
            final ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Badge.class);
            final List<String> excludeFields = Collections.emptyList();
            outerContext.realm = realm;
            outerContext.row = row;
            outerContext.columnInfo = rowColumnInfo;
            outerContext.acceptDefaultValue = false;
            outerContext.excludeFields = excludeFields;
            realmObject = new RelationshipTrackingModelProxy();
            // Clearing right after construction keeps these values from reaching the next object
            // created on this thread.
            outerContext.clear();
            // Recording the copy makes later lookups with the same source object return this proxy
            // instead of adding another row.
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Reads the id from the timestamp column after checkIfValid confirms the realm is still
     * usable.
     */
    @Override
    public long getId(){
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public int getCount(){
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits.
        return (int) proxyState.row.getLong(columnInfo.countIndex);
    }

    /**
     * The name is kept in the dateString column.
     */
    @Override
    public String getName(){
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dateStringIndex);
    }

    public RelationshipTrackingModelProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Builds proxyState from the thread-local object context on the first call; later calls return
     * at once, so the state is set once per proxy.
     */
    @Override
    public void initRealmState() {
        if (proxyState != null) {
            return;
        }
        // Expects the context to be filled beforehand, as copyOrUpdate does before constructing a
        // proxy.
        final BaseRealm.ObjectContext objContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        columnInfo = (RelationshipTrackingModelColumnInfo) objContext.columnInfo;

        proxyState = new ProxyState<Badge>(this);
        proxyState.realm = objContext.realm;
        proxyState.row = objContext.row;
        proxyState.acceptDefaultValue = objContext.acceptDefaultValue;
        proxyState.excludeFields = objContext.excludeFields;
    }

    /**
     * Two proxies are equal only when they refer to the same row: same realm path, same frozen
     * state, same version, same table name and same object key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (RelationshipTrackingModelProxy.class != obj.getClass()) return false;
        final RelationshipTrackingModelProxy that = (RelationshipTrackingModelProxy) obj;

        final BaseRealm realm = proxyState.realm;
        final BaseRealm otherRealm = that.proxyState.realm;
        String vmap = realm.configuration.canonicalPath;
        String test2 = otherRealm.configuration.canonicalPath;
        if (vmap != null ? !vmap.equals(test2) : test2 != null) return false;
        // A frozen view and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Views at different versions also differ, even for the same key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared with the same null-safe pattern as the paths.
        String tName = proxyState.row.getTable().getName();
        String otherTName = that.proxyState.row.getTable().getName();
        if (tName != null ? !tName.equals(otherTName) : otherTName != null) return false;

        return proxyState.row.getObjectKey() == that.proxyState.row.getObjectKey();
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme, so equal proxies
     * hash alike. Version and frozen state are left out; equals still checks them.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String vmap = proxyState.row.getTable().getName();
        long def = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((vmap != null) ? vmap.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves. For key 4294967298 (high word 1,
        // low word 2) this gives 1 ^ 2 = 3.
        result = 31 * result + (int) (def ^ (def >>> 32));
        return result;
    }

    /**
     * Creates a new Badge in realm and sets only the fields whose keys appear in json; absent keys
     * leave that field untouched.
     */
    @SuppressWarnings("cast")
    public static Badge createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Badge obj = realm.createObjectInternal(Badge.class, true, excludeFields);
        if (json.has("timestamp")) {
            // timestamp is a required column, so an explicit JSON null throws instead of being
            // stored.
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                obj.setId((long) json.getLong("timestamp"));
            }
        }
        if (json.has("dateString")) {
            if (json.isNull("dateString")) {
                // The string columns accept null, so a JSON null clears the field.
                obj.setName (null);
            } else {
                obj.setName ((String) json.getString("dateString"));
            }
        }
        if (json.has("count")) {
            if (json.isNull("count")) {
                // count is required as well, so a JSON null is rejected the same way.
                throw new IllegalArgumentException("Trying to set non-nullable field 'count' to null.");
            } else {
                obj.setCount((int) json.getInt("count"));
            }
        }
        if (json.has("relationship")) {
            if (json.isNull("relationship")) {
                obj.setLabel (null);
            } else {
                obj.setLabel ((String) json.getString("relationship"));
            }
        }
        return obj;
    }

    /**
     * Writes object straight into the table through native calls without creating a proxy, and
     * returns the row key. A live proxy already in a Realm with the same path returns its existing
     * key, and no row is added.
     */
    public static long insert(Realm realm, Badge object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.getProxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Badge.class);
        long tableNativePtr = table.f;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        RelationshipTrackingModelColumnInfo columnInfo = (RelationshipTrackingModelColumnInfo) schema.columnIndices.getColumnInfo(Badge.class);
        long rowIndex = OsObject.createRow(table);
        // Records the row key for this source object so the caller can look it up afterwards.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, object.getId (), false);
        // Nullable string columns take nativeSetNull when the value is null, and nativeSetString
        // otherwise.
        String name = object.getName ();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateStringIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateStringIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, object.getCount (), false);
        String label = object.getLabelText ();
        if (label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relationshipIndex, rowIndex, label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relationshipIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Does what insert does for each element of the iterator, but resolves the table and column
     * info once for the whole batch. Elements already in cache are skipped, so an element that
     * appears twice gets one row.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(Badge.class);
        long tableNativePtr = table.f;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        RelationshipTrackingModelColumnInfo columnInfo = (RelationshipTrackingModelColumnInfo) schema.columnIndices.getColumnInfo(Badge.class);
        Badge proxySecondModel = null;
        while (object.hasNext()) {
            RealmModel vunit = object.next();
            // Every element must be a Badge; the cast throws otherwise, even for elements skipped
            // below.
            proxySecondModel = (Badge) vunit;
            if (!(cache.containsKey(vunit))) {
                // Frozen proxies fall through and are written into new rows like unmanaged
                // objects.
                if (vunit instanceof RealmObjectProxy && !RealmObjectUtils.isFrozen(vunit)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) vunit;
                    // A live proxy from a Realm with the same path is recorded under its existing
                    // key, and no row is added.
                    if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        cache.put(vunit, proxy.getProxyState().row.getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(vunit, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, proxySecondModel.getId (), false);
                String name = proxySecondModel.getName ();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateStringIndex, rowIndex, name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateStringIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, proxySecondModel.getCount (), false);
                String label = proxySecondModel.getLabelText ();
                if (label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relationshipIndex, rowIndex, label, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relationshipIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Badge copy of realmObject. depth is the current nesting level and index
     * the deepest level to copy, so depth 3 with index 2 returns null.
     */
    public static Badge createDetachedCopy(Badge realmObject, int depth, int index, Map<RealmModel, RealmObjectProxy.CacheEntry<RealmModel>> cache) {
        if (depth > index || realmObject == null) {
            return null;
        }
        // cache holds one copy per source object, together with the shallowest depth at which it
        // was reached.
        RealmObjectProxy.CacheEntry<RealmModel> cacheEntry = cache.get(realmObject);
        Badge newObject;
        if (cacheEntry == null) {
            newObject = new Badge();
            cache.put(realmObject, new RealmObjectProxy.CacheEntry<RealmModel>(depth, newObject));
        } else {
            // Reaching the object again at the same or a deeper level reuses the copy unchanged.
            // At a shallower level, for example first at depth 2 and now at depth 1, the copy is
            // refilled and minDepth drops to 1.
            if (depth >= cacheEntry.minDepth) {
                return (Badge) cacheEntry.object;
            }
            newObject = (Badge) cacheEntry.object;
            cacheEntry.minDepth = depth;
        }
        // Fields are copied through the getters, so the copy reflects the source's current values.
        newObject.setId (realmObject.getId ());
        newObject.setName (realmObject.getName ());
        newObject.setCount (realmObject.getCount ());
        newObject.setLabel (realmObject.getLabelText ());
        return newObject;
    }

    /**
     * Renders the four columns, for example RelationshipTrackingModel =
     * proxy[{timestamp:7},{dateString:null},{count:2},{relationship:null}]. An object that fails
     * RealmObjectUtils.isValid prints Invalid object instead.
     */
    @Override
    public String toString() {
        if (!RealmObjectUtils.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelationshipTrackingModel = proxy[");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateString:");
        stringBuilder.append(getName()!=null?getName():"null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationship:");
        stringBuilder.append(getLabelText()!=null?getLabelText():"null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, through the
     * table with its default flag true; otherwise the call is ignored. After construction the
     * realm is checked and the row cell is overwritten.
     */
    @Override
    public void setId(long id){
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ProxyRow proxyRow = proxyState.row;
            proxyRow.getTable().setLong(columnInfo.timestampIndex, proxyRow.getObjectKey(), id, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.timestampIndex, id);
        }
    }

    /**
     * Follows the same construction rules as setId; a null label becomes a null cell in the
     * relationship column.
     */
    @Override
    public void setLabel(String label){
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ProxyRow proxyRow = proxyState.row;
            if (label == null) {
                proxyRow.getTable().setNull(columnInfo.relationshipIndex, proxyRow.getObjectKey(), true);
            } else {
                proxyRow.getTable().setString(columnInfo.relationshipIndex, proxyRow.getObjectKey(), label, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (label == null) {
                proxyState.row.setNull(columnInfo.relationshipIndex);
            } else {
                proxyState.row.setString(columnInfo.relationshipIndex, label);
            }
        }
    }

    /**
     * Works like setLabel, but for the name in the dateString column.
     */
    @Override
    public void setName(String name){
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ProxyRow proxyRow = proxyState.row;
            if (name == null) {
                proxyRow.getTable().setNull(columnInfo.dateStringIndex, proxyRow.getObjectKey(), true);
            } else {
                proxyRow.getTable().setString(columnInfo.dateStringIndex, proxyRow.getObjectKey(), name, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            if (name == null) {
                proxyState.row.setNull(columnInfo.dateStringIndex);
            } else {
                proxyState.row.setString(columnInfo.dateStringIndex, name);
            }
        }
    }

    /**
     * Works like setId, but for the count column; the int widens to long when stored.
     */
    @Override
    public void setCount(int count){
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            ProxyRow proxyRow = proxyState.row;
            proxyRow.getTable().setLong(columnInfo.countIndex, proxyRow.getObjectKey(), count, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.countIndex, count);
        }
    }


    /**
     * The label text is read from the relationship column after the realm check.
     */
    @Override
    public String getLabelText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.relationshipIndex);
    }



}
