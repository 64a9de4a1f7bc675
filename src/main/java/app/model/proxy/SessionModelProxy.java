/*
 * Maps one stored SessionModel row onto the StoryConfig model. The nested column-info class
 * resolves each field's column key from the schema, and the accessors read and write that row
 * through a shared ProxyState. The static helpers move whole objects in and out of the store:
 * copyOrUpdate, copy and update build managed objects through an OsObjectBuilder; insertOrUpdate
 * and insertOrUpdateList write columns directly and return row keys; createDetachedCopy reads back
 * into plain StoryConfig instances; createOrUpdateUsingJsonObject fills an object from JSON. Each
 * factory path fills the thread-local object context before constructing a proxy, and that context
 * is where the proxy finds its realm, row and column info. Identity caches passed between calls
 * make a linked object that is met twice get written only once.
 */
package app.model.proxy;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.StoryConfig;
import app.model.StoryStats;
import app.model.Profile;
import app.model.proxy.internal.ColumnInfo;
import app.model.proxy.internal.Row;
import app.model.proxy.internal.RealmObjectProxy;

/**
 * Accessor names do not match the columns they touch. For example, isEnabled reads
 * analyticsDisabled and getTag reads userPk, so check the column key in each method before
 * changing it. The overrides here ignore any state inherited from StoryConfig and go to the bound
 * row on every call.
 */
public class SessionModelProxy extends app.model.StoryConfig
    implements RealmObjectProxy, SessionModelRealmInterface {

    /**
     * Holds the column key of every SessionModel field. Each key is looked up once by name, so the
     * accessors can address columns by key instead of by name.
     */
    public static final class SessionModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, insertOrUpdate, insertOrUpdateList and the
         * JSON import all search this column to find an existing row.
         */
        public long userPkIndex;
        public long sdkDataIndex;
        public long unfollowsIntervalIndex;
        public long refreshCountIndex;
        public long lastRefreshDateIndex;
        public long accountModelIndex;
        public long relationshipSummaryModelIndex;
        public long analyticsDisabledIndex;
        public long relationshipManagementEnabledIndex;
        public long backgroundSyncIndex;
        public long notificationsEnabledIndex;
        public long darkModeEnabledIndex;

        public SessionModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the number of addColumnDetails calls below; adding a field means
            // changing both.
            super(12, true);
            // Every key below is resolved against the SessionModel entry of the given schema. Each
            // call passes the same name twice, so a renamed column must change in both arguments.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionModel");
            this.userPkIndex = this.addColumnDetails("userPk", "userPk", objectSchemaInfo);
            this.sdkDataIndex = this.addColumnDetails("sdkData", "sdkData", objectSchemaInfo);
            this.unfollowsIntervalIndex = this.addColumnDetails("unfollowsInterval", "unfollowsInterval", objectSchemaInfo);
            this.refreshCountIndex = this.addColumnDetails("refreshCount", "refreshCount", objectSchemaInfo);
            this.lastRefreshDateIndex = this.addColumnDetails("lastRefreshDate", "lastRefreshDate", objectSchemaInfo);
            this.accountModelIndex = this.addColumnDetails("accountModel", "accountModel", objectSchemaInfo);
            this.relationshipSummaryModelIndex = this.addColumnDetails("relationshipSummaryModel", "relationshipSummaryModel", objectSchemaInfo);
            this.analyticsDisabledIndex = this.addColumnDetails("analyticsDisabled", "analyticsDisabled", objectSchemaInfo);
            this.relationshipManagementEnabledIndex = this.addColumnDetails("relationshipManagementEnabled", "relationshipManagementEnabled", objectSchemaInfo);
            this.backgroundSyncIndex = this.addColumnDetails("backgroundSync", "backgroundSync", objectSchemaInfo);
            this.notificationsEnabledIndex = this.addColumnDetails("notificationsEnabled", "notificationsEnabled", objectSchemaInfo);
            this.darkModeEnabledIndex = this.addColumnDetails("darkModeEnabled", "darkModeEnabled", objectSchemaInfo);
        }

        /**
         * Copies every column key from src into dst. Both casts throw ClassCastException if either
         * argument is another ColumnInfo subclass. A new key field must also be added here, or dst
         * keeps its old value for that field.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final SessionModelColumnInfo srcInfo = (SessionModelColumnInfo) src;
            final SessionModelColumnInfo dstInfo = (SessionModelColumnInfo) dst;
            dstInfo.userPkIndex = srcInfo.userPkIndex;
            dstInfo.sdkDataIndex = srcInfo.sdkDataIndex;
            dstInfo.unfollowsIntervalIndex = srcInfo.unfollowsIntervalIndex;
            dstInfo.refreshCountIndex = srcInfo.refreshCountIndex;
            dstInfo.lastRefreshDateIndex = srcInfo.lastRefreshDateIndex;
            dstInfo.accountModelIndex = srcInfo.accountModelIndex;
            dstInfo.relationshipSummaryModelIndex = srcInfo.relationshipSummaryModelIndex;
            dstInfo.analyticsDisabledIndex = srcInfo.analyticsDisabledIndex;
            dstInfo.relationshipManagementEnabledIndex = srcInfo.relationshipManagementEnabledIndex;
            dstInfo.backgroundSyncIndex = srcInfo.backgroundSyncIndex;
            dstInfo.notificationsEnabledIndex = srcInfo.notificationsEnabledIndex;
            dstInfo.darkModeEnabledIndex = srcInfo.darkModeEnabledIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the thread-local context; until then it is null,
     * and every accessor would fail on it.
     */
    public SessionModelColumnInfo columnInfo;
    /**
     * Shared per-row state: the realm, the row, whether construction is still running, whether
     * default values may be written, and which link fields to skip. Its being non-null is also
     * what makes realm$injectObjectContext run only once.
     */
    public ProxyState<app.model.StoryConfig> proxyState;

    /**
     * Built once when the class loads; describes the property names, types and flags that the
     * SessionModel table is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Twelve persisted and zero computed properties; the first count matches the properties
        // added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SessionModel", 12, 0);
        // The flags after the type are primary key, indexed and required. userPk is the only
        // primary key and is not required, so null is a legal key. That is why each lookup by key
        // branches to a null search.
        builder.addPersistedProperty("userPk", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("sdkData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unfollowsInterval", RealmFieldType.STRING, false, false, false);
        // Integer and boolean columns are marked required, while the string columns are not. The
        // JSON import mirrors this by rejecting null only for the required ones.
        builder.addPersistedProperty("refreshCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastRefreshDate", RealmFieldType.INTEGER, false, false, true);
        // Link columns pointing at AccountModel and RelationshipSummaryModel rows; a link may be
        // empty, which the link getters report as null.
        builder.addPersistedLinkProperty("accountModel", RealmFieldType.OBJECT, "AccountModel");
        builder.addPersistedLinkProperty("relationshipSummaryModel", RealmFieldType.OBJECT, "RelationshipSummaryModel");
        builder.addPersistedProperty("analyticsDisabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("relationshipManagementEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("backgroundSync", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("notificationsEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("darkModeEnabled", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * proxyState must already be set when this body runs, or this line throws
     * NullPointerException. The factory methods here fill the thread-local context that
     * realm$injectObjectContext reads just before each new. Once construction is marked finished,
     * every setter takes its write-through-the-row branch.
     */
    public SessionModelProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields held
     * in the thread-local context. The early return stops a second call from replacing state
     * already bound. The cast throws if the context carries column info for another class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // objectContext is thread-local, so only a proxy built on the same thread as the caller
        // that filled it sees those values. Callers clear it right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionModelColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    /**
     * Returns the analyticsDisabled column. Like every getter here, it calls checkIfValid first,
     * so a read on a realm that can no longer be used fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isEnabled() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.analyticsDisabledIndex);
    }

    /**
     * Returns the backgroundSync column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isPinned() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.backgroundSyncIndex);
    }

    /**
     * Returns the userPk primary key. Because the column is not required, the result may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTag() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.userPkIndex);
    }

    /**
     * Returns the lastRefreshDate column as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public long getCutoff() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.lastRefreshDateIndex);
    }

    /**
     * Returns the notificationsEnabled column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isHidden() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.notificationsEnabledIndex);
    }

    /**
     * Follows the accountModel link. An empty link gives null; otherwise the realm is asked for a
     * Profile bound to the linked row's key, with no default values and no excluded fields.
     */
    @Override
    public Profile getPolicy() {
        proxyState.realm.checkIfValid();
        // The empty-link test has to come before getLink, which reads the stored key of the linked
        // row.
        if (proxyState.row.isNullLink(columnInfo.accountModelIndex)) {
            return null;
        }
        return proxyState.realm.get(Profile.class, proxyState.row.getLink(columnInfo.accountModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the relationshipSummaryModel link the same way getPolicy follows accountModel; an
     * empty link returns null.
     */
    @Override
    public StoryStats getStats() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.relationshipSummaryModelIndex)) {
            return null;
        }
        return proxyState.realm.get(StoryStats.class, proxyState.row.getLink(columnInfo.relationshipSummaryModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Returns the sdkData column, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCaption() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.sdkDataIndex);
    }

    /**
     * Writes analyticsDisabled. All scalar setters here share three cases. After construction, the
     * value is written through the row following a validity check. During construction with
     * acceptDefaultValue, it is written through the table with the last argument true, marking it
     * as a default. During construction without acceptDefaultValue, the value is dropped.
     */
    @Override
    public void setEnabled(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.analyticsDisabledIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            // The row is only reachable through its table here, so the table-level write is
            // addressed by column key and this row's object key.
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.analyticsDisabledIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Writes lastRefreshDate using the same three construction cases as setEnabled.
     */
    @Override
    public void setCutoff(long value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.lastRefreshDateIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lastRefreshDateIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Combines the realm's canonical path, the table name and the row's object key in the usual 17
     * and 31 scheme. A null path or name contributes 0. Frozen state and version are left out.
     * Objects that equals treats as equal therefore always share a hash, while two versions of one
     * row share a hash but are unequal.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 has no high bits and gives 5; key 4294967297
        // gives (int)(4294967297 ^ 1), which is (int)4294967296, or 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Writes backgroundSync using the same three construction cases as setEnabled.
     */
    @Override
    public void setPinned(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.backgroundSyncIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.backgroundSyncIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Two objects are equal only if both are exactly this class and share canonical path, frozen
     * state, snapshot version, table name and object key. A plain StoryConfig never equals a
     * proxy, even with the same field values, because of the class check.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SessionModelProxy.class != o.getClass()) return false;

        app.model.proxy.SessionModelProxy aSessionModel = (app.model.proxy.SessionModelProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aSessionModel.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live one over the same row are never equal, and neither are two
        // snapshots taken at different versions.
        if (proxyState.realm.isFrozen() != aSessionModel.proxyState.realm.isFrozen()) return false;
        if (proxyState.realm.sharedRealm.getVersionID().equals(aSessionModel.proxyState.realm.sharedRealm.getVersionID()) == false) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aSessionModel.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aSessionModel.proxyState.row.getObjectKey()) return false;

        return true;
    }


    /**
     * Writes notificationsEnabled using the same three construction cases as setEnabled.
     */
    @Override
    public void setHidden(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.notificationsEnabledIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.notificationsEnabledIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Lets the static helpers read another proxy's realm and row key; it returns null before
     * injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the relationshipManagementEnabled column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isMuted() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.relationshipManagementEnabledIndex);
    }

    /**
     * Writes relationshipManagementEnabled using the same three construction cases as setEnabled.
     */
    @Override
    public void setMuted(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.relationshipManagementEnabledIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.relationshipManagementEnabledIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Returns the darkModeEnabled column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isArchived() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.darkModeEnabledIndex);
    }

    /**
     * Writes darkModeEnabled using the same three construction cases as setEnabled.
     */
    @Override
    public void setArchived(boolean value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.darkModeEnabledIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.darkModeEnabledIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Writes sdkData. A null value is stored as a real null with setNull in both the live and the
     * construction branches, so getCaption later returns null rather than an empty string.
     */
    @Override
    public void setCaption(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sdkDataIndex);
                return;
            }
            proxyState.row.setString(columnInfo.sdkDataIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sdkDataIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sdkDataIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Writes unfollowsInterval, with the same null handling as setCaption.
     */
    @Override
    public void setPeriod(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.unfollowsIntervalIndex);
                return;
            }
            proxyState.row.setString(columnInfo.unfollowsIntervalIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.unfollowsIntervalIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.unfollowsIntervalIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * userPk is the primary key. After construction, any call throws RealmException following the
     * validity check, even one passing the current value. During construction the call does
     * nothing; the key is supplied when the row is created, by the builder or by
     * createObjectInternal.
     */
    @Override
    public void setTag(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'userPk' cannot be changed after object was created.");
        }
    }

    /**
     * The int is widened to long for the refreshCount column; getLimit narrows it back, so any int
     * written here reads back unchanged.
     */
    @Override
    public void setLimit(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.refreshCountIndex, value);
        } else if (proxyState.acceptDefaultValue) {
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.refreshCountIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Returns the unfollowsInterval column, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getPeriod() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.unfollowsIntervalIndex);
    }

    /**
     * Reads refreshCount and narrows it to int, the inverse of setLimit.
     */
    @Override
    @SuppressWarnings("cast")
    public int getLimit() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.refreshCountIndex);
    }

    /**
     * After construction, null empties the accountModel link. Otherwise checkValidObject runs
     * before the value is cast to RealmObjectProxy and its row key stored. During construction
     * with defaults allowed, an excluded field is skipped, an unmanaged Profile is first copied
     * into the realm, and the link is written with the default flag true.
     */
    @Override
    public void setPolicy(app.model.Profile value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.accountModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.accountModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
        } else if (proxyState.acceptDefaultValue) {
            // excludeFields lists links the caller will set itself, as the JSON import does for
            // links present in its input, so no default is written for them here.
            if (proxyState.excludeFields.contains("accountModel")) {
                return;
            }
            // Copying first turns a plain Profile into a managed one, so the cast to
            // RealmObjectProxy below holds.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.accountModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            final Table table = row.getTable();
            final long columnIndex = columnInfo.accountModelIndex;
            final long rowIndex = row.getObjectKey();
            final long linkedRowIndex = ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey();
            // checkImmutable runs before the raw native write on the table pointer f.
            table.checkImmutable();
            Table.nativeSetLink(table.f, columnIndex, rowIndex, linkedRowIndex, true);
        }
    }

    /**
     * Sets the relationshipSummaryModel link, with the same cases as setPolicy: empty on null,
     * checked write after construction, and during construction skip if excluded, copy unmanaged
     * values in, then write as a default.
     */
    @Override
    public void setStats(StoryStats value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.relationshipSummaryModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.row.setLink(columnInfo.relationshipSummaryModelIndex, ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey());
        } else if (proxyState.acceptDefaultValue) {
            if (proxyState.excludeFields.contains("relationshipSummaryModel")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.relationshipSummaryModelIndex);
                return;
            }
            proxyState.checkValidObject(value);
            final Table table = row.getTable();
            final long columnIndex = columnInfo.relationshipSummaryModelIndex;
            final long rowIndex = row.getObjectKey();
            final long linkedRowIndex = ((RealmObjectProxy)value).realmGet$proxyState().row.getObjectKey();
            table.checkImmutable();
            Table.nativeSetLink(table.f, columnIndex, rowIndex, linkedRowIndex, true);
        }
    }

    /**
     * Reads every field through the getters, so the text reflects the stored row at call time.
     * Labels use column names rather than accessor names. Links print only the linked class name
     * or null, never their contents, so the output does not grow with the object graph. An invalid
     * object returns early, before any getter could fail.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionModel = proxy[");
        stringBuilder.append("{userPk:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sdkData:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unfollowsInterval:");
        stringBuilder.append(getPeriod() != null ? getPeriod() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshCount:");
        stringBuilder.append(getLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastRefreshDate:");
        stringBuilder.append(getCutoff());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountModel:");
        stringBuilder.append(getPolicy() != null ? "AccountModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationshipSummaryModel:");
        stringBuilder.append(getStats() != null ? "RelationshipSummaryModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analyticsDisabled:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationshipManagementEnabled:");
        stringBuilder.append(isMuted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundSync:");
        stringBuilder.append(isPinned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationsEnabled:");
        stringBuilder.append(isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{darkModeEnabled:");
        stringBuilder.append(isArchived());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns a managed StoryConfig for object in realm. A live proxy from a realm on another
     * thread is rejected. A live proxy already in the same file, by canonical path, is returned
     * unchanged. Frozen proxies skip both checks and are copied like unmanaged objects. The cache
     * maps source objects to their managed results, so an object met twice in one graph is handled
     * once.
     */
    public static app.model.StoryConfig copyOrUpdate(Realm realm, SessionModelColumnInfo columnInfo,
                                                         app.model.StoryConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                                         Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a different file on the same thread falls through and is
                // copied into this realm.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.model.StoryConfig) cachedRealmObject;
        }

        app.model.StoryConfig realmObject = null;
        boolean canUpdate = update;
        // With update on, an existing row with the same userPk is reused; a null key matches the
        // first row whose key is null. The proxy is cached before update runs, so any link that
        // leads back to this object resolves to that proxy instead of recursing.
        if (canUpdate) {
            Table table = realm.schema.getTable(app.model.StoryConfig.class);
            long pkColumnIndex = columnInfo.userPkIndex;
            String value = ((SessionModelRealmInterface) object).getTag();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally clears the context even if construction throws, so a later proxy on
                // this thread does not pick up this row.
                try {
                    objectContext.realm = realm;
                    objectContext.row = table.getUncheckedRow(rowIndex);
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = Collections.<String> emptyList();
                    realmObject = new app.model.proxy.SessionModelProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the key was found;
        // otherwise a fresh row is created by copy unless the cache already has a result.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (app.model.StoryConfig) cachedRealmObject;
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from all scalar fields in one builder call, binds a proxy to it, then sets
     * the two links. The proxy is cached before the links are followed, so a cycle back to
     * newObject finds it. Since the constructor has finished, setPolicy and setStats take their
     * post-construction branch and write through the row.
     */
    private static app.model.StoryConfig copy(Realm realm, SessionModelColumnInfo columnInfo,
                                                 app.model.StoryConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(app.model.StoryConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userPkIndex, newObject.getTag());
        builder.addString(columnInfo.sdkDataIndex, newObject.getCaption());
        builder.addString(columnInfo.unfollowsIntervalIndex, newObject.getPeriod());
        builder.addInteger(columnInfo.refreshCountIndex, newObject.getLimit());
        builder.addInteger(columnInfo.lastRefreshDateIndex, newObject.getCutoff());
        builder.addBoolean(columnInfo.analyticsDisabledIndex, newObject.isEnabled());
        builder.addBoolean(columnInfo.relationshipManagementEnabledIndex, newObject.isMuted());
        builder.addBoolean(columnInfo.backgroundSyncIndex, newObject.isPinned());
        builder.addBoolean(columnInfo.notificationsEnabledIndex, newObject.isHidden());
        builder.addBoolean(columnInfo.darkModeEnabledIndex, newObject.isArchived());

        // The new row already holds every scalar value, including userPk, before any proxy exists.
        Row row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        // The proxy is bound with the schema's current StoryConfig column info, while the builder
        // calls above used the columnInfo argument.
        ColumnInfo sessionColumnInfo = schema.columnIndices.getColumnInfo(StoryConfig.class);
        objectContext.realm = realm;
        objectContext.row = row;
        objectContext.columnInfo = sessionColumnInfo;
        objectContext.acceptDefaultValue = false;
        objectContext.excludedFields = Collections.<String> emptyList();
        SessionModelProxy realmObjectCopy = new app.model.proxy.SessionModelProxy();
        cache.put(newObject, realmObjectCopy);
        objectContext.clear();

        // Finally add link fields
        RealmObjectProxy linkedObject;
        // A Profile already handled in this run is reused from the cache. Otherwise it goes
        // through AccountModelRealmProxy.copyOrUpdate with the same update flag, which may come
        // back into this class for its own links.
        app.model.Profile policyObj = newObject.getPolicy();
        if (policyObj != null) {
            linkedObject = cache.get(policyObj);
            if (linkedObject != null) {
                realmObjectCopy.setPolicy((app.model.Profile) linkedObject);
            } else {
                schema = realm.schema;
                schema.checkIndices();
                realmObjectCopy.setPolicy(app.model.proxy.AccountModelRealmProxy.copyOrUpdate(realm, (app.model.proxy.AccountModelRealmProxy.AccountModelColumnInfo) schema.columnIndices.getColumnInfo(app.model.Profile.class), policyObj, update, (java.util.Map) cache, flags));
            }
        } else {
            // A missing link is written as an empty link explicitly.
            realmObjectCopy.setPolicy(null);
        }
        // Handles relationshipSummaryModel the same way as accountModel above: cache first, else a
        // recursive copyOrUpdate, else an empty link.
        app.model.StoryStats statsObj = newObject.getStats();
        if (statsObj != null) {
            linkedObject = cache.get(statsObj);
            if (linkedObject != null) {
                realmObjectCopy.setStats((app.model.StoryStats) linkedObject);
            } else {
                schema = realm.schema;
                schema.checkIndices();
                realmObjectCopy.setStats(app.model.proxy.RelationshipSummaryModelRealmProxy.copyOrUpdate(realm, (app.model.proxy.RelationshipSummaryModelRealmProxy.RelationshipSummaryModelColumnInfo) schema.columnIndices.getColumnInfo(app.model.StoryStats.class), statsObj, update, cache, flags));
            }
        } else {
            realmObjectCopy.setStats(null);
        }
        return realmObjectCopy;
    }

    /**
     * Writes object's fields straight into the table without building a proxy, and returns the row
     * key. A live proxy in the same file returns its own key and writes nothing. Otherwise the row
     * is found by userPk or created with that key, and every non-key column is overwritten with
     * the default flag false. The key is cached before links are followed.
     */
    public static long insertOrUpdate(Realm realm, app.model.StoryConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return objProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(app.model.StoryConfig.class);
        long tableNativePtr = table.f;
        realm.schema.checkIndices();
        SessionModelColumnInfo columnInfo = (SessionModelColumnInfo) realm.schema.columnIndices.getColumnInfo(app.model.StoryConfig.class);
        long pkColumnIndex = columnInfo.userPkIndex;
        String primaryKeyValue = ((SessionModelRealmInterface) object).getTag();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row, so calling this twice with the same userPk updates
            // one row rather than adding a second.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$sdkData = ((SessionModelRealmInterface) object).getCaption();
        // rowIndex1 and rowIndex2 hold the same value as rowIndex, so every write below goes to
        // the one row found or created above.
        long rowIndex1 = rowIndex;
        if (realmGet$sdkData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sdkDataIndex, rowIndex, realmGet$sdkData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sdkDataIndex, rowIndex1, false);
        }
        String realmGet$unfollowsInterval = ((SessionModelRealmInterface) object).getPeriod();
        long rowIndex2 = rowIndex1;
        if (realmGet$unfollowsInterval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unfollowsIntervalIndex, rowIndex1, realmGet$unfollowsInterval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unfollowsIntervalIndex, rowIndex2, false);
        }
        // getLimit's int is widened to long for the native write.
        Table.nativeSetLong(tableNativePtr, columnInfo.refreshCountIndex, rowIndex2, ((SessionModelRealmInterface) object).getLimit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshDateIndex, rowIndex2, ((SessionModelRealmInterface) object).getCutoff(), false);
        // A cached key for the Profile means it was already written in this run. Otherwise
        // AccountModelRealmProxy.insertOrUpdate writes it and returns its key. A null Profile
        // empties the link, so an update clears a link the source no longer has.
        app.model.Profile policyObj = ((SessionModelRealmInterface) object).getPolicy();
        Long cache_policy;
        if (policyObj != null) {
            cache_policy = cache.get(policyObj);
            if (cache_policy == null) {
                cache_policy = app.model.proxy.AccountModelRealmProxy.insertOrUpdate(realm, policyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountModelIndex, rowIndex2, cache_policy, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountModelIndex, rowIndex2);
        }
        // relationshipSummaryModel follows the same rule: cached key, else a recursive
        // insertOrUpdate, else an empty link.
        app.model.StoryStats statsObj = ((SessionModelRealmInterface) object).getStats();
        Long cache_stats;
        if (statsObj != null) {
            cache_stats = cache.get(statsObj);
            if (cache_stats == null) {
                cache_stats = app.model.proxy.RelationshipSummaryModelRealmProxy.insertOrUpdate(realm, statsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.relationshipSummaryModelIndex, rowIndex2, cache_stats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.relationshipSummaryModelIndex, rowIndex2);
        }
        // Every boolean column is overwritten, so an update replaces all stored flags with the
        // source object's values, including false ones.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.analyticsDisabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.relationshipManagementEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isMuted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSyncIndex, rowIndex2, ((SessionModelRealmInterface) object).isPinned(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isHidden(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.darkModeEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isArchived(), false);
        return rowIndex2;
    }

    /**
     * Runs the insertOrUpdate steps for each object, with the table, column info and key column
     * resolved once before the loop. Links found in the cache reuse keys written earlier in the
     * same batch. A live proxy from the same file only records its own key.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(app.model.StoryConfig.class);
        long tableNativePtr = table.f;
        realm.schema.checkIndices();
        SessionModelColumnInfo columnInfo = (SessionModelColumnInfo) realm.schema.columnIndices.getColumnInfo(app.model.StoryConfig.class);
        long pkColumnIndex = columnInfo.userPkIndex;
        while (objects.hasNext()) {
            app.model.StoryConfig object = (app.model.StoryConfig) objects.next();
            // An object already in the cache is skipped. For example, for the sequence a, b, a, a
            // and b are written once each, and a keeps its first write.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    cache.put(object, objProxy.realmGet$proxyState().row.getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((SessionModelRealmInterface) object).getTag();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$sdkData = ((SessionModelRealmInterface) object).getCaption();
            long rowIndex1 = rowIndex;
            if (realmGet$sdkData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sdkDataIndex, rowIndex1, realmGet$sdkData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sdkDataIndex, rowIndex, false);
            }
            String realmGet$unfollowsInterval = ((SessionModelRealmInterface) object).getPeriod();
            long rowIndex2 = rowIndex1;
            if (realmGet$unfollowsInterval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unfollowsIntervalIndex, rowIndex1, realmGet$unfollowsInterval, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unfollowsIntervalIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.refreshCountIndex, rowIndex2, ((SessionModelRealmInterface) object).getLimit(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshDateIndex, rowIndex2, ((SessionModelRealmInterface) object).getCutoff(), false);
            app.model.Profile policyObj = ((SessionModelRealmInterface) object).getPolicy();
            Long cache_policy;
            if (policyObj != null) {
                cache_policy = cache.get(policyObj);
                if (cache_policy == null) {
                    cache_policy = app.model.proxy.AccountModelRealmProxy.insertOrUpdate(realm, policyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.accountModelIndex, rowIndex2, cache_policy, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.accountModelIndex, rowIndex2);
            }
            app.model.StoryStats statsObj = ((SessionModelRealmInterface) object).getStats();
            Long cache_stats;
            if (statsObj != null) {
                cache_stats = cache.get(statsObj);
                if (cache_stats == null) {
                    cache_stats = app.model.proxy.RelationshipSummaryModelRealmProxy.insertOrUpdate(realm, statsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.relationshipSummaryModelIndex, rowIndex2, cache_stats, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.relationshipSummaryModelIndex, rowIndex2);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.analyticsDisabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.relationshipManagementEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isMuted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.backgroundSyncIndex, rowIndex2, ((SessionModelRealmInterface) object).isPinned(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationsEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isHidden(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.darkModeEnabledIndex, rowIndex2, ((SessionModelRealmInterface) object).isArchived(), false);
        }
    }

    /**
     * Builds an unmanaged StoryConfig holding this object's values, following links up to maxDepth
     * levels. Null input, or a depth beyond maxDepth, gives null, which is how deep links end up
     * empty. For example, with maxDepth 1, this object at depth 0 copies its Profile at depth 1,
     * and that Profile's own links at depth 2 come back null.
     */
    public static app.model.StoryConfig createDetachedCopy(app.model.StoryConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        app.model.StoryConfig unmanagedObject;
        if (cachedObject == null) {
            // The copy is cached before its fields are filled, so a link cycle returning to this
            // object finds it and stops.
            unmanagedObject = new app.model.StoryConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache remembers the smallest depth at which each object was reached. Reached
            // first at depth 2 and later at depth 1, the object is refilled because 1 is less than
            // 2, its minDepth becomes 1, and its links can then go one level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (app.model.StoryConfig) cachedObject.object;
            }
            unmanagedObject = (app.model.StoryConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // These are StoryConfig's own setters, not this class's overrides, because unmanagedObject
        // is a plain StoryConfig.
        unmanagedObject.setTag(((SessionModelRealmInterface) realmObject).getTag());
        unmanagedObject.setCaption(((SessionModelRealmInterface) realmObject).getCaption());
        unmanagedObject.setPeriod(((SessionModelRealmInterface) realmObject).getPeriod());
        unmanagedObject.setLimit(((SessionModelRealmInterface) realmObject).getLimit());
        unmanagedObject.setCutoff(((SessionModelRealmInterface) realmObject).getCutoff());
        // Linked objects are copied one level deeper with the same cache, so a Profile shared by
        // several objects becomes a single unmanaged copy.
        unmanagedObject.setPolicy(app.model.proxy.AccountModelRealmProxy.createDetachedCopy(((SessionModelRealmInterface) realmObject).getPolicy(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setStats(app.model.proxy.RelationshipSummaryModelRealmProxy.createDetachedCopy(((SessionModelRealmInterface) realmObject).getStats(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setEnabled(((SessionModelRealmInterface) realmObject).isEnabled());
        unmanagedObject.setMuted(((SessionModelRealmInterface) realmObject).isMuted());
        unmanagedObject.setPinned(((SessionModelRealmInterface) realmObject).isPinned());
        unmanagedObject.setHidden(((SessionModelRealmInterface) realmObject).isHidden());
        unmanagedObject.setArchived(((SessionModelRealmInterface) realmObject).isArchived());
        return unmanagedObject;
    }

    /**
     * Resolves the column keys against the given schema; the construction and lookups happen in
     * SessionModelColumnInfo.
     */
    public static SessionModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SessionModelColumnInfo(schemaInfo);
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, including userPk, in
     * one builder call, then returns realmObject. Linked objects come from the cache or go through
     * copyOrUpdate with update forced to true, so linked rows with matching keys are updated too.
     * A null link is sent as an explicit null so the stored link is cleared.
     */
    private static app.model.StoryConfig update(Realm realm, SessionModelColumnInfo columnInfo, app.model.StoryConfig realmObject, app.model.StoryConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(app.model.StoryConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userPkIndex, newObject.getTag());
        builder.addString(columnInfo.sdkDataIndex, newObject.getCaption());
        builder.addString(columnInfo.unfollowsIntervalIndex, newObject.getPeriod());
        builder.addInteger(columnInfo.refreshCountIndex, newObject.getLimit());
        builder.addInteger(columnInfo.lastRefreshDateIndex, newObject.getCutoff());

        RealmObjectProxy linkedObject;
        app.model.Profile policyObj = newObject.getPolicy();
        if (policyObj != null) {
            linkedObject = cache.get(policyObj);
            if (linkedObject != null) {
                builder.addObject(columnInfo.accountModelIndex, (app.model.Profile) linkedObject);
            } else {
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                builder.addObject(columnInfo.accountModelIndex, app.model.proxy.AccountModelRealmProxy.copyOrUpdate(realm, (app.model.proxy.AccountModelRealmProxy.AccountModelColumnInfo) schema.columnIndices.getColumnInfo(app.model.Profile.class), policyObj, true, (java.util.Map) cache, flags));
            }
        } else {
            OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.accountModelIndex);
        }
        app.model.StoryStats statsObj = newObject.getStats();
        if (statsObj != null) {
            linkedObject = cache.get(statsObj);
            if (linkedObject != null) {
                builder.addObject(columnInfo.relationshipSummaryModelIndex, (app.model.StoryStats) linkedObject);
            } else {
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                builder.addObject(columnInfo.relationshipSummaryModelIndex, app.model.proxy.RelationshipSummaryModelRealmProxy.copyOrUpdate(realm, (app.model.proxy.RelationshipSummaryModelRealmProxy.RelationshipSummaryModelColumnInfo) schema.columnIndices.getColumnInfo(app.model.StoryStats.class), statsObj, true, cache, flags));
            }
        } else {
            OsObjectBuilder.nativeAddNull(builder.builderPtr, columnInfo.relationshipSummaryModelIndex);
        }
        builder.addBoolean(columnInfo.analyticsDisabledIndex, newObject.isEnabled());
        builder.addBoolean(columnInfo.relationshipManagementEnabledIndex, newObject.isMuted());
        builder.addBoolean(columnInfo.backgroundSyncIndex, newObject.isPinned());
        builder.addBoolean(columnInfo.notificationsEnabledIndex, newObject.isHidden());
        builder.addBoolean(columnInfo.darkModeEnabledIndex, newObject.isArchived());
        // The values collected above are applied to the existing row here; the calls before only
        // fill the builder.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * With update on, a row whose userPk matches the JSON key is reused; otherwise a new object is
     * created with that key. Only keys present in the JSON are applied, and absent keys keep their
     * stored or default values. Null is accepted for the two strings and the two links, and
     * rejected with IllegalArgumentException for the integer and boolean fields.
     */
    @SuppressWarnings("cast")
    public static app.model.StoryConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        app.model.StoryConfig obj = null;
        if (update) {
            Table table = realm.schema.getTable(app.model.StoryConfig.class);
            realm.schema.checkIndices();
            long pkColumnIndex = ((SessionModelColumnInfo) realm.schema.columnIndices.getColumnInfo(app.model.StoryConfig.class)).userPkIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update on and no
            // userPk in the JSON, the lookup searches for a row whose key is null.
            if (json.isNull("userPk")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("userPk"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    Row row = table.getUncheckedRow(rowIndex);
                    realm.schema.checkIndices();
                    ColumnInfo sessionColumnInfo = realm.schema.columnIndices.getColumnInfo(StoryConfig.class);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = sessionColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = Collections.<String> emptyList();
                    obj = new app.model.proxy.SessionModelProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Links present in the JSON are listed in excludeFields, so creation skips their defaults
        // and the values below set them.
        if (obj == null) {
            if (json.has("accountModel")) {
                excludeFields.add("accountModel");
            }
            if (json.has("relationshipSummaryModel")) {
                excludeFields.add("relationshipSummaryModel");
            }
            // The key check only runs on the create path. A row found during update needs no key
            // in the JSON, but a failed search with no key ends here.
            if (!json.has("userPk")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userPk'.");
            }
            // A JSON null key creates a row whose primary key is null, which the schema allows.
            if (json.isNull("userPk")) {
                obj = (app.model.proxy.SessionModelProxy) realm.createObjectInternal(app.model.StoryConfig.class, null, true, excludeFields);
            } else {
                obj = (app.model.proxy.SessionModelProxy) realm.createObjectInternal(app.model.StoryConfig.class, json.getString("userPk"), true, excludeFields);
            }
        }
        // Nullable strings: a JSON null clears the column, and any other value is stored as the
        // string read by getString.
        if (json.has("sdkData")) {
            if (json.isNull("sdkData")) {
                ((SessionModelRealmInterface) obj).setCaption(null);
            } else {
                ((SessionModelRealmInterface) obj).setCaption((String) json.getString("sdkData"));
            }
        }
        if (json.has("unfollowsInterval")) {
            if (json.isNull("unfollowsInterval")) {
                ((SessionModelRealmInterface) obj).setPeriod(null);
            } else {
                ((SessionModelRealmInterface) obj).setPeriod((String) json.getString("unfollowsInterval"));
            }
        }
        // Required columns reject JSON null here. Fields applied earlier in this method stay
        // applied when this throws.
        if (json.has("refreshCount")) {
            if (json.isNull("refreshCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshCount' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setLimit((int) json.getInt("refreshCount"));
            }
        }
        if (json.has("lastRefreshDate")) {
            if (json.isNull("lastRefreshDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastRefreshDate' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setCutoff((long) json.getLong("lastRefreshDate"));
            }
        }
        // A nested accountModel object is imported by AccountModelRealmProxy with the same update
        // flag and then linked. An explicit JSON null empties the link.
        if (json.has("accountModel")) {
            if (json.isNull("accountModel")) {
                ((SessionModelRealmInterface) obj).setPolicy((app.model.Profile)null);
            } else {
                app.model.Profile policyObj = app.model.proxy.AccountModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("accountModel"), update);
                ((SessionModelRealmInterface) obj).setPolicy(policyObj);
            }
        }
        if (json.has("relationshipSummaryModel")) {
            if (json.isNull("relationshipSummaryModel")) {
                ((SessionModelRealmInterface) obj).setStats((app.model.StoryStats)null);
            } else {
                // The nested relationshipSummaryModel object is imported by
                // RelationshipSummaryModelRealmProxy from its JSON object, then linked through
                // setStats.
                app.model.StoryStats statsObj = app.model.proxy.RelationshipSummaryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("relationshipSummaryModel"));
                ((SessionModelRealmInterface) obj).setStats(statsObj);
            }
        }
        // The JSON keys are column names, so analyticsDisabled feeds setEnabled, and the flags
        // below likewise go to the setter of the column they name.
        if (json.has("analyticsDisabled")) {
            if (json.isNull("analyticsDisabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'analyticsDisabled' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setEnabled((boolean) json.getBoolean("analyticsDisabled"));
            }
        }
        if (json.has("relationshipManagementEnabled")) {
            if (json.isNull("relationshipManagementEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relationshipManagementEnabled' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setMuted((boolean) json.getBoolean("relationshipManagementEnabled"));
            }
        }
        if (json.has("backgroundSync")) {
            if (json.isNull("backgroundSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'backgroundSync' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setPinned((boolean) json.getBoolean("backgroundSync"));
            }
        }
        if (json.has("notificationsEnabled")) {
            if (json.isNull("notificationsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notificationsEnabled' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setHidden((boolean) json.getBoolean("notificationsEnabled"));
            }
        }
        if (json.has("darkModeEnabled")) {
            if (json.isNull("darkModeEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'darkModeEnabled' to null.");
            } else {
                ((SessionModelRealmInterface) obj).setArchived((boolean) json.getBoolean("darkModeEnabled"));
            }
        }
        // Returns the managed proxy that was found or created, with every key present in the JSON
        // applied.
        return obj;
    }

}
