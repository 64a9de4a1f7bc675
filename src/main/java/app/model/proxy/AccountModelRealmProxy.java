/*
 * Maps a Profile onto one row of the AccountModel table in a Realm database, so each getter and
 * setter reads or writes that stored row rather than Java fields. Column keys are resolved once
 * into AccountModelColumnInfo. Each proxy holds a ProxyState with its Realm, its row and its
 * construction flags, taken from the thread's object context when realm$injectObjectContext runs.
 * The static helpers bring data in from JSON, from other Profile objects through OsObjectBuilder,
 * or by direct native table writes, and createDetachedCopy copies it back out into plain Profile
 * objects. Elements of the hd_profile_pic_versions link list are handed to
 * ImageMetaModelRealmProxy, and identity maps are passed along so shared or circular references
 * are written only once.
 */
package app.model.proxy;

import app.model.Profile;
import app.model.ProfilePicVersion;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Profile, so any code that accepts a Profile can be given this proxy. It implements
 * RealmObjectProxy for the Realm runtime and AccountModelRealmInterface, which the static helpers
 * cast to when they read field values from a source object.
 */
@SuppressWarnings("all")
public class AccountModelRealmProxy extends Profile
        implements RealmObjectProxy, AccountModelRealmInterface {

    /**
     * Holds the column key of each of the 16 persisted properties, looked up once from the schema.
     * Every accessor and helper indexes rows through these keys instead of searching by name.
     */
    public static final class AccountModelColumnInfo extends ColumnInfo {
        /**
         * Each of these fields holds the key that addColumnDetails returned for one property. They
         * are public and non-final so that copy can overwrite them on an existing instance.
         */
        public long pkColumnIndex;
        public long usernameColumnIndex;
        public long fullNameColumnIndex;
        public long isPrivateColumnIndex;
        public long profilePicUrlColumnIndex;
        public long profilePicIdColumnIndex;
        public long isVerifiedColumnIndex;
        public long hasAnonymousProfilePictureColumnIndex;
        public long hdProfilePicVersionsColumnIndex;
        public long mediaCountColumnIndex;
        public long geoMediaCountColumnIndex;
        public long followerCountColumnIndex;
        public long followingCountColumnIndex;
        public long biographyColumnIndex;
        public long userTagsCountColumnIndex;
        public long reelAutoArchiveColumnIndex;

        public AccountModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the superclass equals the number of properties declared in
            // createExpectedObjectSchemaInfo. The two must change together when a property is
            // added or removed.
            super(16, true);
            // The table is looked up as "AccountModel", not by the Java class name Profile. This
            // string has to match the name given to the builder in createExpectedObjectSchemaInfo,
            // or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountModel");
            // addColumnDetails takes the Java-side name and the stored column name, which are the
            // same string for every property here. It records the mapping and returns the column
            // key kept in the field.
            this.pkColumnIndex = addColumnDetails("pk", "pk", objectSchemaInfo);
            this.usernameColumnIndex = addColumnDetails("username", "username", objectSchemaInfo);
            this.fullNameColumnIndex = addColumnDetails("full_name", "full_name", objectSchemaInfo);
            this.isPrivateColumnIndex = addColumnDetails("is_private", "is_private", objectSchemaInfo);
            this.profilePicUrlColumnIndex = addColumnDetails("profile_pic_url", "profile_pic_url", objectSchemaInfo);
            this.profilePicIdColumnIndex = addColumnDetails("profile_pic_id", "profile_pic_id", objectSchemaInfo);
            this.isVerifiedColumnIndex = addColumnDetails("is_verified", "is_verified", objectSchemaInfo);
            this.hasAnonymousProfilePictureColumnIndex = addColumnDetails("has_anonymous_profile_picture", "has_anonymous_profile_picture", objectSchemaInfo);
            // The key of the link-list column. getModelList and the OsList constructor use it to
            // reach the list of linked ImageMetaModel rows, not a scalar value.
            this.hdProfilePicVersionsColumnIndex = addColumnDetails("hd_profile_pic_versions", "hd_profile_pic_versions", objectSchemaInfo);
            this.mediaCountColumnIndex = addColumnDetails("media_count", "media_count", objectSchemaInfo);
            this.geoMediaCountColumnIndex = addColumnDetails("geo_media_count", "geo_media_count", objectSchemaInfo);
            this.followerCountColumnIndex = addColumnDetails("follower_count", "follower_count", objectSchemaInfo);
            this.followingCountColumnIndex = addColumnDetails("following_count", "following_count", objectSchemaInfo);
            this.biographyColumnIndex = addColumnDetails("biography", "biography", objectSchemaInfo);
            this.userTagsCountColumnIndex = addColumnDetails("user_tags_count", "user_tags_count", objectSchemaInfo);
            this.reelAutoArchiveColumnIndex = addColumnDetails("reel_auto_archive", "reel_auto_archive", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast unchecked. Passing a ColumnInfo of any other model throws
            // ClassCastException before any field is copied.
            final AccountModelColumnInfo src = (AccountModelColumnInfo) rawSrc;
            final AccountModelColumnInfo dst = (AccountModelColumnInfo) rawDst;
            dst.pkColumnIndex = src.pkColumnIndex;
            dst.usernameColumnIndex = src.usernameColumnIndex;
            dst.fullNameColumnIndex = src.fullNameColumnIndex;
            dst.isPrivateColumnIndex = src.isPrivateColumnIndex;
            dst.profilePicUrlColumnIndex = src.profilePicUrlColumnIndex;
            dst.profilePicIdColumnIndex = src.profilePicIdColumnIndex;
            dst.isVerifiedColumnIndex = src.isVerifiedColumnIndex;
            dst.hasAnonymousProfilePictureColumnIndex = src.hasAnonymousProfilePictureColumnIndex;
            dst.hdProfilePicVersionsColumnIndex = src.hdProfilePicVersionsColumnIndex;
            dst.mediaCountColumnIndex = src.mediaCountColumnIndex;
            dst.geoMediaCountColumnIndex = src.geoMediaCountColumnIndex;
            dst.followerCountColumnIndex = src.followerCountColumnIndex;
            dst.followingCountColumnIndex = src.followingCountColumnIndex;
            dst.biographyColumnIndex = src.biographyColumnIndex;
            dst.userTagsCountColumnIndex = src.userTagsCountColumnIndex;
            dst.reelAutoArchiveColumnIndex = src.reelAutoArchiveColumnIndex;
        }
    }

    /**
     * Built once when the class is loaded. It describes the table layout this proxy expects, as
     * produced by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread's object context. Every accessor reads
     * column keys through it, so it must be set before any getter or setter runs.
     */
    public AccountModelColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses null as its "not yet
     * injected" marker, and every accessor dereferences this field.
     */
    public ProxyState<Profile> proxyState;
    /**
     * Caches the RealmList wrapper built by getHdProfilePicVersions, so repeated calls on one
     * proxy return the same list instance instead of wrapping the native list again.
     */
    public RealmList<ProfilePicVersion> hdProfilePicVersionsList;

    public AccountModelRealmProxy() {
        // proxyState must already be non-null here. Every construction site in this class first
        // fills BaseRealm.objectContext, which realm$injectObjectContext reads, and clears it
        // afterwards. Marking construction finished switches all setters from their
        // construction-time branch to the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once on a second call, so injection happens only once per proxy. A later
        // context on the same thread can't rebind it to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context the caller filled just before constructing this proxy: the Realm, the
        // target row, the column info, the default-value flag and the excluded field names.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Profile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setter calls made while construction is still under way are written to
        // the row. copyOrUpdate and the JSON update path pass false so that existing row values
        // are not overwritten.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names listed here are skipped by the construction-time branch of
        // setHdProfilePicVersions. createOrUpdateUsingJsonObject uses this for the list it fills
        // from JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public Long getPk() {
        // Each getter first calls checkIfValid on the owning Realm, so a read through a proxy
        // whose Realm can no longer be used from this thread fails instead of reading stale native
        // memory.
        proxyState.getRealm$realm().checkIfValid();
        // The pk column is nullable (not REQUIRED in the schema), so a stored null is tested first
        // and returned as a null Long rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.pkColumnIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.pkColumnIndex);
    }

    @Override
    public void setPk(Long value) {
        // Any pk assignment made during construction is ignored. The row was already created with
        // its primary key by createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, every call throws, even when the value equals the stored
        // key. Changing a pk means creating a new object instead.
        throw new RealmException("Primary key field 'pk' cannot be changed after object was created.");
    }

    @Override
    public String getUsername() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usernameColumnIndex);
    }

    @Override
    public void setUsername(String value) {
        // Construction-time branch, shared by every scalar setter below. If defaults are not
        // accepted, the value is dropped. Otherwise it is written through the Table with the final
        // flag set to true, unlike the normal path, which writes through the Row after
        // checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // username is a nullable column, so a null value becomes an explicit null in the
            // column rather than an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.usernameColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction. It goes through the same validity check as the getters
        // before writing the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.usernameColumnIndex, value);
    }

    @Override
    public String getFullName() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as getUsername. A null column comes back as a null String.
        return proxyState.getRow$realm().getString(columnInfo.fullNameColumnIndex);
    }

    @Override
    public void setFullName(String value) {
        // Mirrors setUsername: it is silent during construction when defaults are refused, and
        // writes a null or the string otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fullNameColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fullNameColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fullNameColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fullNameColumnIndex, value);
    }

    @Override
    public boolean getIsPrivate() {
        proxyState.getRealm$realm().checkIfValid();
        // is_private is a REQUIRED boolean column, so it is read without a null check and can
        // never yield null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPrivateColumnIndex);
    }

    @Override
    public void setIsPrivate(boolean value) {
        // Boolean setters have no null branch because the parameter is primitive, which matches
        // the REQUIRED column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isPrivateColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPrivateColumnIndex, value);
    }

    @Override
    public String getProfilePicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain nullable string read, like username.
        return proxyState.getRow$realm().getString(columnInfo.profilePicUrlColumnIndex);
    }

    @Override
    public void setProfilePicUrl(String value) {
        // Same construction and normal-path split as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePicUrlColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profilePicUrlColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profilePicUrlColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profilePicUrlColumnIndex, value);
    }

    @Override
    public String getProfilePicId() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain nullable string read through the same checks.
        return proxyState.getRow$realm().getString(columnInfo.profilePicIdColumnIndex);
    }

    @Override
    public void setProfilePicId(String value) {
        // Same construction and normal-path handling as setUsername.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profilePicIdColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profilePicIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profilePicIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profilePicIdColumnIndex, value);
    }

    @Override
    public boolean getIsVerified() {
        proxyState.getRealm$realm().checkIfValid();
        // REQUIRED boolean column, read directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isVerifiedColumnIndex);
    }

    @Override
    public void setIsVerified(boolean value) {
        // Same two-branch pattern as setIsPrivate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVerifiedColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVerifiedColumnIndex, value);
    }

    @Override
    public boolean getHasAnonymousProfilePicture() {
        proxyState.getRealm$realm().checkIfValid();
        // REQUIRED boolean column, read directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasAnonymousProfilePictureColumnIndex);
    }

    @Override
    public void setHasAnonymousProfilePicture(boolean value) {
        // Same two-branch pattern as setIsPrivate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasAnonymousProfilePictureColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasAnonymousProfilePictureColumnIndex, value);
    }

    @Override
    public RealmList<ProfilePicVersion> getHdProfilePicVersions() {
        // The validity check runs even when the cached list is returned, so a proxy whose Realm is
        // closed fails here too.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hdProfilePicVersionsList != null) {
            return hdProfilePicVersionsList;
        } else {
            // First call only: it wraps the row's native link list in a RealmList bound to this
            // Realm. The wrapper reads and writes that list directly, so later changes to the row
            // show through the cached instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hdProfilePicVersionsColumnIndex);
            hdProfilePicVersionsList = new RealmList<ProfilePicVersion>(ProfilePicVersion.class, osList, proxyState.getRealm$realm());
            return hdProfilePicVersionsList;
        }
    }

    @Override
    public void setHdProfilePicVersions(RealmList<ProfilePicVersion> value) {
        // During construction, an unmanaged incoming list is turned into a list of managed objects
        // before the shared write code below runs. Unlike the scalar setters, this branch does not
        // return when it finishes.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded names come from the object context. For example, the JSON import excludes
            // this field when the JSON carries it, so only the JSON array fills the list.
            if (proxyState.getExcludeFields$realm().contains("hd_profile_pic_versions")) {
                return;
            }
            // A managed list already refers to rows, so it is used as it is. Only an unmanaged
            // list needs its elements brought into the Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProfilePicVersion> original = value;
                value = new RealmList<ProfilePicVersion>();
                for (ProfilePicVersion item : original) {
                    // Null entries and objects that are already managed are kept unchanged. Only
                    // unmanaged items are copied in with copyToRealm, and the copy takes their
                    // place in the list.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and after the construction branch above. The list column
        // is always rewritten from value here.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hdProfilePicVersionsColumnIndex);
        // Overwrite the existing entries in place when the sizes match, otherwise rebuild the list
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 rows and a new list of 3 objects take this branch and
            // overwrite positions 0 to 2 in place. A new list of 2 takes the else branch, which
            // empties the list and appends 2 links.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked against this proxy's state before its object key is
                // read. The cast that follows needs the element to be a managed proxy.
                proxyState.checkValidObject(linkedObject);
                // Stores only the linked object's key. The list holds references to rows, not
                // copies of the objects.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A size mismatch, or a null value, empties the stored list first. A null value
            // therefore leaves an empty list, not a null column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public int getMediaCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps only the low 32 bits for the int
        // result. Values written through setMediaCount always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mediaCountColumnIndex);
    }

    @Override
    public void setMediaCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int argument widens to long for the integer column. No range check is needed.
            row.getTable().setLong(columnInfo.mediaCountColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mediaCountColumnIndex, (long) value);
    }

    @Override
    public int getGeoMediaCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer and narrowed to int on read, like media_count.
        return (int) proxyState.getRow$realm().getLong(columnInfo.geoMediaCountColumnIndex);
    }

    @Override
    public void setGeoMediaCount(int value) {
        // Same pattern as setMediaCount, with the int value widened to long.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.geoMediaCountColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.geoMediaCountColumnIndex, (long) value);
    }

    @Override
    public long getFollowerCount() {
        proxyState.getRealm$realm().checkIfValid();
        // follower_count uses the full 64-bit range, so there is no narrowing here, unlike the int
        // counts.
        return (long) proxyState.getRow$realm().getLong(columnInfo.followerCountColumnIndex);
    }

    @Override
    public void setFollowerCount(long value) {
        // The long value is written unchanged on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.followerCountColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.followerCountColumnIndex, (long) value);
    }

    @Override
    public long getFollowingCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Full 64-bit read, like follower_count.
        return (long) proxyState.getRow$realm().getLong(columnInfo.followingCountColumnIndex);
    }

    @Override
    public void setFollowingCount(long value) {
        // Same handling as setFollowerCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.followingCountColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.followingCountColumnIndex, (long) value);
    }

    @Override
    public String getBiography() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read.
        return proxyState.getRow$realm().getString(columnInfo.biographyColumnIndex);
    }

    @Override
    public void setBiography(String value) {
        // Same string-setter pattern as setUsername.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.biographyColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.biographyColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.biographyColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.biographyColumnIndex, value);
    }

    @Override
    public int getUserTagsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int on read, like media_count.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userTagsCountColumnIndex);
    }

    @Override
    public void setUserTagsCount(int value) {
        // Same pattern as setMediaCount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userTagsCountColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userTagsCountColumnIndex, (long) value);
    }

    @Override
    public String getReelAutoArchive() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read, although the name suggests a flag. The column is declared STRING
        // in the schema.
        return proxyState.getRow$realm().getString(columnInfo.reelAutoArchiveColumnIndex);
    }

    @Override
    public void setReelAutoArchive(String value) {
        // Same string-setter pattern as setUsername.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reelAutoArchiveColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reelAutoArchiveColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reelAutoArchiveColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reelAutoArchiveColumnIndex, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // "AccountModel" with 16 persisted properties and 0 computed ones. The count and the order
        // of the additions below must stay in line with AccountModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountModel", 16, 0);
        // pk is INTEGER, the primary key and indexed, but not REQUIRED. That is why getPk and the
        // lookup helpers handle a null key and search for it with findFirstNull.
        builder.addPersistedProperty("pk", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("username", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("full_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // REQUIRED columns cannot hold null. The JSON importer rejects null for each of them with
        // IllegalArgumentException instead of writing it.
        builder.addPersistedProperty("is_private", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("profile_pic_url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("profile_pic_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("is_verified", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("has_anonymous_profile_picture", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // A list of links to the ImageMetaModel table. Its elements are typed as ProfilePicVersion
        // in Java and are read and written through ImageMetaModelRealmProxy.
        builder.addPersistedLinkProperty("hd_profile_pic_versions", RealmFieldType.LIST, "ImageMetaModel");
        // The count columns are all REQUIRED integers. The int and long Java types differ only in
        // how the getters narrow the stored 64-bit value.
        builder.addPersistedProperty("media_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("geo_media_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("follower_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("following_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("biography", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_tags_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("reel_auto_archive", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Builds column info for this table from a schema. It simply delegates to the
     * AccountModelColumnInfo constructor.
     */
    public static AccountModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountModelColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Profile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Room for one entry, because the link list is the only field this method ever excludes
        // from construction-time defaults.
        final List<String> excludeFields = new ArrayList<String>(1);
        Profile obj = null;
        // With update set, an existing row with the same pk is reused. Otherwise, or when nothing
        // matches, a new row is created below.
        if (update) {
            Table table = realm.getTable(Profile.class);
            AccountModelColumnInfo columnInfo = (AccountModelColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
            long pkColumnIndex = columnInfo.pkColumnIndex;
            long rowIndex;
            // org.json's isNull is true both for a JSON null and for a missing key. For example,
            // {"username":"a"} with update set looks up the row whose pk is null, and if none
            // exists the missing-key check below throws.
            if (json.isNull("pk")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("pk"));
            }
            // A matching row gets a proxy whose context refuses default values, so setter calls
            // made during construction can't overwrite data already stored in that row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Profile.class), false, Collections.<String> emptyList());
                    obj = new app.model.proxy.AccountModelRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failed construction leaves no row
                    // bound to the thread for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Marks the list as excluded only when the JSON carries it. The construction-time
            // branch of setHdProfilePicVersions then returns early, and the array below alone
            // fills the list.
            if (json.has("hd_profile_pic_versions")) {
                excludeFields.add("hd_profile_pic_versions");
            }
            // A pk key is required when creating an object. A present null creates the row with a
            // null primary key, and any other value must parse as a long.
            if (json.has("pk")) {
                if (json.isNull("pk")) {
                    obj = (app.model.proxy.AccountModelRealmProxy) realm.createObjectInternal(Profile.class, null, true, excludeFields);
                } else {
                    obj = (app.model.proxy.AccountModelRealmProxy) realm.createObjectInternal(Profile.class, json.getLong("pk"), true, excludeFields);
                }
            } else {
                // Reached when no existing row was used and the JSON has no pk key. No row is
                // created in that case.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pk'.");
            }
        }
        // From here on, each field is applied through the proxy's setters. Since construction has
        // finished, they write straight to the row.
        final AccountModelRealmInterface objProxy = (AccountModelRealmInterface) obj;
        // Absent keys leave the column untouched, which matters when updating an existing row. A
        // present JSON null clears a nullable column.
        if (json.has("username")) {
            if (json.isNull("username")) {
                objProxy.setUsername(null);
            } else {
                objProxy.setUsername((String) json.getString("username"));
            }
        }
        if (json.has("full_name")) {
            if (json.isNull("full_name")) {
                objProxy.setFullName(null);
            } else {
                objProxy.setFullName((String) json.getString("full_name"));
            }
        }
        // Null for a REQUIRED column throws. Fields applied before this point have already been
        // written, and the object already exists.
        if (json.has("is_private")) {
            if (json.isNull("is_private")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_private' to null.");
            } else {
                objProxy.setIsPrivate((boolean) json.getBoolean("is_private"));
            }
        }
        if (json.has("profile_pic_url")) {
            if (json.isNull("profile_pic_url")) {
                objProxy.setProfilePicUrl(null);
            } else {
                objProxy.setProfilePicUrl((String) json.getString("profile_pic_url"));
            }
        }
        if (json.has("profile_pic_id")) {
            if (json.isNull("profile_pic_id")) {
                objProxy.setProfilePicId(null);
            } else {
                objProxy.setProfilePicId((String) json.getString("profile_pic_id"));
            }
        }
        if (json.has("is_verified")) {
            if (json.isNull("is_verified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_verified' to null.");
            } else {
                objProxy.setIsVerified((boolean) json.getBoolean("is_verified"));
            }
        }
        if (json.has("has_anonymous_profile_picture")) {
            if (json.isNull("has_anonymous_profile_picture")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_anonymous_profile_picture' to null.");
            } else {
                objProxy.setHasAnonymousProfilePicture((boolean) json.getBoolean("has_anonymous_profile_picture"));
            }
        }
        if (json.has("hd_profile_pic_versions")) {
            if (json.isNull("hd_profile_pic_versions")) {
                // A JSON null goes through the normal setter path, which empties the stored list.
                // The column itself never holds null.
                objProxy.setHdProfilePicVersions(null);
            } else {
                // The existing links are removed first. Each array element is then created or
                // updated by ImageMetaModelRealmProxy and appended in array order, so the list
                // ends up mirroring the array exactly.
                objProxy.getHdProfilePicVersions().clear();
                JSONArray array = json.getJSONArray("hd_profile_pic_versions");
                for (int i = 0; i < array.length(); i++) {
                    ProfilePicVersion item = io.realm.ImageMetaModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i));
                    objProxy.getHdProfilePicVersions().add(item);
                }
            }
        }
        if (json.has("media_count")) {
            if (json.isNull("media_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'media_count' to null.");
            } else {
                // getInt fails with JSONException if the value can't be read as a number.
                objProxy.setMediaCount((int) json.getInt("media_count"));
            }
        }
        if (json.has("geo_media_count")) {
            if (json.isNull("geo_media_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'geo_media_count' to null.");
            } else {
                objProxy.setGeoMediaCount((int) json.getInt("geo_media_count"));
            }
        }
        if (json.has("follower_count")) {
            if (json.isNull("follower_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'follower_count' to null.");
            } else {
                // The count is read as a long, which matches the 64-bit setter.
                objProxy.setFollowerCount((long) json.getLong("follower_count"));
            }
        }
        if (json.has("following_count")) {
            if (json.isNull("following_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'following_count' to null.");
            } else {
                objProxy.setFollowingCount((long) json.getLong("following_count"));
            }
        }
        if (json.has("biography")) {
            if (json.isNull("biography")) {
                objProxy.setBiography(null);
            } else {
                // A non-null value is applied as a string through the setter.
                objProxy.setBiography((String) json.getString("biography"));
            }
        }
        if (json.has("user_tags_count")) {
            if (json.isNull("user_tags_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_tags_count' to null.");
            } else {
                objProxy.setUserTagsCount((int) json.getInt("user_tags_count"));
            }
        }
        if (json.has("reel_auto_archive")) {
            if (json.isNull("reel_auto_archive")) {
                objProxy.setReelAutoArchive(null);
            } else {
                objProxy.setReelAutoArchive((String) json.getString("reel_auto_archive"));
            }
        }
        // Returns either the proxy over the matched row or the newly created one, with all JSON
        // fields applied.
        return obj;
    }

    public static Profile copyOrUpdate(Realm realm, AccountModelColumnInfo columnInfo, Profile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects, and objects not attached to any Realm, skip this check and are copied
        // like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A live object from a Realm opened on another thread is rejected rather than read
            // across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already stored in this same Realm file is returned unchanged, and no copy
            // or update happens.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole copy operation. An
        // object reached twice, for example through a cycle, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Profile) cachedRealmObject;
        }

        Profile realmObject = null;
        // Starts as the caller's update flag and is cleared below when no row with the same pk
        // exists, so the method falls back to inserting.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Profile.class);
            long pkColumnIndex = columnInfo.pkColumnIndex;
            // Read through the interface so that both plain Profile objects and proxies from other
            // Realms are supported. A null pk matches the row whose key is null.
            Number value = ((AccountModelRealmInterface) object).getPk();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy over the existing row refuses default values and is cached before
                    // update runs, so a nested reference back to this object reuses it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new app.model.proxy.AccountModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrites every column of the matched row with the source values, including the
            // link list.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Checked again before building a new row, and returned if another copy was cached in
            // the meantime.
            Object realmObj = cache.get(object);
            if (realmObj != null) {
                return (Profile) realmObj;
            }

            Table table = realm.getTable(Profile.class);
            // Scalar values are collected in the builder and written in one step by
            // createNewObject, with the caller's import flags applied.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.pkColumnIndex, ((AccountModelRealmInterface) object).getPk());
            // Null strings are passed to the builder as they are, since these columns are
            // nullable.
            builder.addString(columnInfo.usernameColumnIndex, ((AccountModelRealmInterface) object).getUsername());
            builder.addString(columnInfo.fullNameColumnIndex, ((AccountModelRealmInterface) object).getFullName());
            builder.addBoolean(columnInfo.isPrivateColumnIndex, ((AccountModelRealmInterface) object).getIsPrivate());
            builder.addString(columnInfo.profilePicUrlColumnIndex, ((AccountModelRealmInterface) object).getProfilePicUrl());
            builder.addString(columnInfo.profilePicIdColumnIndex, ((AccountModelRealmInterface) object).getProfilePicId());
            builder.addBoolean(columnInfo.isVerifiedColumnIndex, ((AccountModelRealmInterface) object).getIsVerified());
            builder.addBoolean(columnInfo.hasAnonymousProfilePictureColumnIndex, ((AccountModelRealmInterface) object).getHasAnonymousProfilePicture());
            builder.addInteger(columnInfo.mediaCountColumnIndex, ((AccountModelRealmInterface) object).getMediaCount());
            builder.addInteger(columnInfo.geoMediaCountColumnIndex, ((AccountModelRealmInterface) object).getGeoMediaCount());
            builder.addInteger(columnInfo.followerCountColumnIndex, ((AccountModelRealmInterface) object).getFollowerCount());
            builder.addInteger(columnInfo.followingCountColumnIndex, ((AccountModelRealmInterface) object).getFollowingCount());
            builder.addString(columnInfo.biographyColumnIndex, ((AccountModelRealmInterface) object).getBiography());
            builder.addInteger(columnInfo.userTagsCountColumnIndex, ((AccountModelRealmInterface) object).getUserTagsCount());
            builder.addString(columnInfo.reelAutoArchiveColumnIndex, ((AccountModelRealmInterface) object).getReelAutoArchive());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // As with the other construction sites, the context is filled so that the new proxy
            // binds to the row just created, and it is cleared right after.
            final BaseRealm.RealmObjectContext copyObjectContext = BaseRealm.objectContext.get();
            final ColumnInfo columnInfoAccountModel = realm.getSchema().getColumnInfo(Profile.class);
            copyObjectContext.set(realm, row, columnInfoAccountModel, false, Collections.<String> emptyList());
            app.model.proxy.AccountModelRealmProxy realmObjectCopy = new app.model.proxy.AccountModelRealmProxy();
            copyObjectContext.clear();
            // The object is cached before its links are copied. A linked object that points back
            // to this one finds the copy here instead of recursing without end.
            cache.put(object, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<ProfilePicVersion> hdProfilePicVersionsList = ((AccountModelRealmInterface) object).getHdProfilePicVersions();
            // A null source list leaves the new row's list empty.
            if (hdProfilePicVersionsList != null) {
                RealmList<ProfilePicVersion> hdProfilePicVersionsManagedList = realmObjectCopy.getHdProfilePicVersions();
                // Clears the new object's list before filling it, so it holds exactly the source
                // elements in order.
                hdProfilePicVersionsManagedList.clear();
                for (int i = 0; i < hdProfilePicVersionsList.size(); i++) {
                    ProfilePicVersion hdProfilePicVersionsItem = hdProfilePicVersionsList.get(i);
                    // An element already copied during this operation is linked by its existing
                    // copy, so shared elements are not stored twice.
                    ProfilePicVersion cachehdProfilePicVersions = (ProfilePicVersion) cache.get(hdProfilePicVersionsItem);
                    if (cachehdProfilePicVersions != null) {
                        hdProfilePicVersionsManagedList.add(cachehdProfilePicVersions);
                    } else {
                        // Uncached elements are copied recursively with the same update flag and
                        // cache, so they may also update existing rows with a matching primary
                        // key.
                        hdProfilePicVersionsManagedList.add(io.realm.ImageMetaModelRealmProxy.copyOrUpdate(realm, (ImageMetaModelRealmProxy.ImageMetaModelColumnInfo) realm.getSchema().getColumnInfo(ProfilePicVersion.class), hdProfilePicVersionsItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes every column of an existing row from newObject. realmObject is the proxy over that
     * row, created in copyOrUpdate, and is returned as it is because it reads the row's new
     * values.
     */
    private static Profile update(Realm realm, AccountModelColumnInfo columnInfo, Profile realmObject, Profile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AccountModelRealmInterface realmObjectSource = (AccountModelRealmInterface) newObject;
        Table table = realm.getTable(Profile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.pkColumnIndex, realmObjectSource.getPk());
        builder.addString(columnInfo.usernameColumnIndex, realmObjectSource.getUsername());
        builder.addString(columnInfo.fullNameColumnIndex, realmObjectSource.getFullName());
        builder.addBoolean(columnInfo.isPrivateColumnIndex, realmObjectSource.getIsPrivate());
        builder.addString(columnInfo.profilePicUrlColumnIndex, realmObjectSource.getProfilePicUrl());
        builder.addString(columnInfo.profilePicIdColumnIndex, realmObjectSource.getProfilePicId());
        builder.addBoolean(columnInfo.isVerifiedColumnIndex, realmObjectSource.getIsVerified());
        builder.addBoolean(columnInfo.hasAnonymousProfilePictureColumnIndex, realmObjectSource.getHasAnonymousProfilePicture());

        // The list is rebuilt in full. Each element comes from the cache or from a recursive
        // copyOrUpdate.
        RealmList<ProfilePicVersion> hdProfilePicVersionsList = realmObjectSource.getHdProfilePicVersions();
        if (hdProfilePicVersionsList != null) {
            RealmList<ProfilePicVersion> hdProfilePicVersionsManagedCopy = new RealmList<ProfilePicVersion>();
            for (int i = 0; i < hdProfilePicVersionsList.size(); i++) {
                ProfilePicVersion hdProfilePicVersionsItem = hdProfilePicVersionsList.get(i);
                ProfilePicVersion cachehdProfilePicVersions = (ProfilePicVersion) cache.get(hdProfilePicVersionsItem);
                if (cachehdProfilePicVersions != null) {
                    hdProfilePicVersionsManagedCopy.add(cachehdProfilePicVersions);
                } else {
                    final RealmSchema realmSchema = realm.getSchema();
                    final ColumnInfo hdProfilePicVersionsColumnInfo = realmSchema.getColumnInfo(ProfilePicVersion.class);
                    // Nested copies here always run with update set to true, whatever flag the
                    // outer call received.
                    hdProfilePicVersionsManagedCopy.add(ImageMetaModelRealmProxy.copyOrUpdate(realm, (ImageMetaModelRealmProxy.ImageMetaModelColumnInfo) hdProfilePicVersionsColumnInfo, hdProfilePicVersionsItem, true, cache, flags));
                }
            }
            // The builder sets the link list together with the scalar columns when
            // updateExistingObject runs.
            builder.addObjectList(columnInfo.hdProfilePicVersionsColumnIndex, hdProfilePicVersionsManagedCopy);
        } else {
            // A null source list becomes an empty list, so all existing links are removed rather
            // than left in place.
            builder.addObjectList(columnInfo.hdProfilePicVersionsColumnIndex, new RealmList<ProfilePicVersion>());
        }
        builder.addInteger(columnInfo.mediaCountColumnIndex, realmObjectSource.getMediaCount());
        builder.addInteger(columnInfo.geoMediaCountColumnIndex, realmObjectSource.getGeoMediaCount());
        builder.addInteger(columnInfo.followerCountColumnIndex, realmObjectSource.getFollowerCount());
        builder.addInteger(columnInfo.followingCountColumnIndex, realmObjectSource.getFollowingCount());
        builder.addString(columnInfo.biographyColumnIndex, realmObjectSource.getBiography());
        builder.addInteger(columnInfo.userTagsCountColumnIndex, realmObjectSource.getUserTagsCount());
        builder.addString(columnInfo.reelAutoArchiveColumnIndex, realmObjectSource.getReelAutoArchive());

        // Applies all collected values to the stored object in one call, including the pk column
        // taken from the source.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Writes one object straight into the table and returns its row key. Nothing is created for
     * the caller to hold, which is cheaper than copyOrUpdate when no proxy is needed.
     */
    public static long insertOrUpdate(Realm realm, Profile object, Map<RealmModel, Long> cache) {
        // An object already managed by this same Realm file is not rewritten. Only its existing
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Profile.class);
        // The raw table pointer lets the native setters below write without going through Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        AccountModelColumnInfo columnInfo = (AccountModelColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        long pkColumnIndex = columnInfo.pkColumnIndex;
        long rowIndex;
        // Looks up the row by primary key, with a null pk matching the null-key row. When nothing
        // matches, a row is created with that key.
        if (object.getPk() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
        }
        // The row key is cached before the list is written. Elements that link back to this object
        // then resolve to this row instead of inserting it again.
        cache.put(object, rowIndex);
        String usernameValue = object.getUsername();
        if (usernameValue != null) {
            // The final false flag marks these as ordinary writes, unlike the true flag the
            // construction-time setters pass.
            Table.nativeSetString(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, usernameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, false);
        }
        String fullNameValue = object.getFullName();
        if (fullNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, fullNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateColumnIndex, rowIndex, object.getIsPrivate(), false);
        String profilePicUrlValue = object.getProfilePicUrl();
        if (profilePicUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlColumnIndex, rowIndex, profilePicUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlColumnIndex, rowIndex, false);
        }
        String profilePicIdValue = object.getProfilePicId();
        if (profilePicIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profilePicIdColumnIndex, rowIndex, profilePicIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIdColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedColumnIndex, rowIndex, object.getIsVerified(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureColumnIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);

        // Opens the row's stored link list directly, with no RealmList wrapper.
        OsList hdProfilePicVersionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hdProfilePicVersionsColumnIndex);
        RealmList<ProfilePicVersion> hdProfilePicVersionsList = object.getHdProfilePicVersions();
        // Same reconciliation as setHdProfilePicVersions. Equal sizes overwrite positions in
        // place; otherwise the list is emptied and rebuilt. For example, stored [A,B] and new
        // [C,D] become [C,D] through two setRow calls.
        if (hdProfilePicVersionsList != null && hdProfilePicVersionsList.size() == hdProfilePicVersionsOsList.size()) {
            int objectCount = hdProfilePicVersionsList.size();
            for (int i = 0; i < objectCount; i++) {
                ProfilePicVersion hdProfilePicVersionsItem = hdProfilePicVersionsList.get(i);
                Long cacheItemIndex = cache.get(hdProfilePicVersionsItem);
                if (cacheItemIndex == null) {
                    // Uncached elements are inserted or updated recursively with the same cache,
                    // and the key that comes back is linked.
                    cacheItemIndex = ImageMetaModelRealmProxy.insertOrUpdate(realm, hdProfilePicVersionsItem, cache);
                }
                hdProfilePicVersionsOsList.setRow(i, cacheItemIndex.longValue());
            }
        } else {
            hdProfilePicVersionsOsList.removeAll();
            if (hdProfilePicVersionsList != null) {
                for (ProfilePicVersion hdProfilePicVersionsItem : hdProfilePicVersionsList) {
                    Long cacheItemIndex = cache.get(hdProfilePicVersionsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = ImageMetaModelRealmProxy.insertOrUpdate(realm, hdProfilePicVersionsItem, cache);
                    }
                    // A null source list leaves the stored list emptied by removeAll above.
                    hdProfilePicVersionsOsList.addRow(cacheItemIndex);
                }
            }
        }

        // int counts widen to long for storage. The long counts are stored unchanged.
        Table.nativeSetLong(tableNativePtr, columnInfo.mediaCountColumnIndex, rowIndex, object.getMediaCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.geoMediaCountColumnIndex, rowIndex, object.getGeoMediaCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followerCountColumnIndex, rowIndex, object.getFollowerCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColumnIndex, rowIndex, object.getFollowingCount(), false);
        String biographyValue = object.getBiography();
        if (biographyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.biographyColumnIndex, rowIndex, biographyValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.biographyColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.userTagsCountColumnIndex, rowIndex, object.getUserTagsCount(), false);
        String reelAutoArchiveValue = object.getReelAutoArchive();
        if (reelAutoArchiveValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reelAutoArchiveColumnIndex, rowIndex, reelAutoArchiveValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reelAutoArchiveColumnIndex, rowIndex, false);
        }
        // Returns the row key, which callers can store in their own caches as this method does.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, its pointer and its column keys are fetched once,
     * then each Profile from the iterator is written the same way as in the single-object method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Profile.class);
        long tableNativePtr = table.getNativePtr();
        AccountModelColumnInfo columnInfo = (AccountModelColumnInfo) realm.getSchema().getColumnInfo(Profile.class);
        long pkColumnIndex = columnInfo.pkColumnIndex;
        while (objects.hasNext()) {
            Profile object = (Profile) objects.next();
            // Objects already present in the cache, as duplicates in the batch or as links written
            // earlier, are skipped entirely.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already stored in this same Realm file is only recorded with its key. None
            // of its columns are rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex;
            // Primary-key lookup, then row creation on no match, exactly as in the single-object
            // version.
            if (object.getPk() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPk());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPk());
            }
            // Cached before the list is written, so a later element or link that refers back to
            // this object reuses its row.
            cache.put(object, rowIndex);
            String usernameValue = object.getUsername();
            if (usernameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, usernameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.usernameColumnIndex, rowIndex, false);
            }
            String fullNameValue = object.getFullName();
            if (fullNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, fullNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fullNameColumnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrivateColumnIndex, rowIndex, object.getIsPrivate(), false);
            String profilePicUrlValue = object.getProfilePicUrl();
            if (profilePicUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profilePicUrlColumnIndex, rowIndex, profilePicUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profilePicUrlColumnIndex, rowIndex, false);
            }
            String profilePicIdValue = object.getProfilePicId();
            if (profilePicIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profilePicIdColumnIndex, rowIndex, profilePicIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profilePicIdColumnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVerifiedColumnIndex, rowIndex, object.getIsVerified(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAnonymousProfilePictureColumnIndex, rowIndex, object.getHasAnonymousProfilePicture(), false);

            // The list is reconciled as in the single-object method: in place when sizes match,
            // otherwise cleared and appended.
            OsList hdProfilePicVersionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hdProfilePicVersionsColumnIndex);
            RealmList<ProfilePicVersion> hdProfilePicVersionsList = object.getHdProfilePicVersions();
            if (hdProfilePicVersionsList != null && hdProfilePicVersionsList.size() == hdProfilePicVersionsOsList.size()) {
                int objectCount = hdProfilePicVersionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    ProfilePicVersion hdProfilePicVersionsItem = hdProfilePicVersionsList.get(i);
                    Long cacheItemIndex = cache.get(hdProfilePicVersionsItem);
                    if (cacheItemIndex == null) {
                        // Recursive insertion shares this cache, so an element that appears in
                        // several objects' lists is written once.
                        cacheItemIndex = ImageMetaModelRealmProxy.insertOrUpdate(realm, hdProfilePicVersionsItem, cache);
                    }
                    hdProfilePicVersionsOsList.setRow(i, cacheItemIndex.longValue());
                }
            } else {
                hdProfilePicVersionsOsList.removeAll();
                if (hdProfilePicVersionsList != null) {
                    for (ProfilePicVersion hdProfilePicVersionsItem : hdProfilePicVersionsList) {
                        Long cacheItemIndex = cache.get(hdProfilePicVersionsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = ImageMetaModelRealmProxy.insertOrUpdate(realm, hdProfilePicVersionsItem, cache);
                        }
                        hdProfilePicVersionsOsList.addRow(cacheItemIndex);
                    }
                }
            }

            // The count and string columns are written last, after the list, with the same null
            // handling as above.
            Table.nativeSetLong(tableNativePtr, columnInfo.mediaCountColumnIndex, rowIndex, object.getMediaCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.geoMediaCountColumnIndex, rowIndex, object.getGeoMediaCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.followerCountColumnIndex, rowIndex, object.getFollowerCount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.followingCountColumnIndex, rowIndex, object.getFollowingCount(), false);
            String biographyValue = object.getBiography();
            if (biographyValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.biographyColumnIndex, rowIndex, biographyValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.biographyColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.userTagsCountColumnIndex, rowIndex, object.getUserTagsCount(), false);
            String reelAutoArchiveValue = object.getReelAutoArchive();
            if (reelAutoArchiveValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reelAutoArchiveColumnIndex, rowIndex, reelAutoArchiveValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reelAutoArchiveColumnIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed Profile into a plain Profile that no longer depends on the Realm. Links are
     * followed only until maxDepth, and the cache records each copy with the shallowest depth at
     * which it was reached.
     */
    public static Profile createDetachedCopy(Profile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a call from a parent already past the depth limit, yields null for that
        // slot.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Profile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Profile();
            // The copy is cached before its fields are filled, so a cycle that reaches it again
            // gets this same instance back.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless the object is now reached at a shallower depth
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or a shallower one has links at least as
                // deep as this call would produce, so the cached copy is returned as it is.
                return (Profile) cachedObject.object;
            }
            // Reached at a shallower depth than before, for example first at depth 2 and now at
            // depth 1. The same instance is filled again so that its links can reach one level
            // further, and the recorded depth is lowered.
            unmanagedObject = (Profile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // These setters belong to the plain Profile, so they set ordinary fields and none of the
        // proxy's construction rules apply.
        unmanagedObject.setPk(realmObject.getPk());
        unmanagedObject.setUsername(realmObject.getUsername());
        unmanagedObject.setFullName(realmObject.getFullName());
        unmanagedObject.setIsPrivate(realmObject.getIsPrivate());
        unmanagedObject.setProfilePicUrl(realmObject.getProfilePicUrl());
        unmanagedObject.setProfilePicId(realmObject.getProfilePicId());
        unmanagedObject.setIsVerified(realmObject.getIsVerified());
        unmanagedObject.setHasAnonymousProfilePicture(realmObject.getHasAnonymousProfilePicture());

        // At the depth limit the list is set to null rather than copied. For example, with
        // maxDepth 0, the top object has no linked versions.
        if (currentDepth == maxDepth) {
            unmanagedObject.setHdProfilePicVersions(null);
        } else {
            RealmList<ProfilePicVersion> managedHdProfilePicVersionsList = realmObject.getHdProfilePicVersions();
            RealmList<ProfilePicVersion> unmanagedHdProfilePicVersionsList = new RealmList<ProfilePicVersion>();
            unmanagedObject.setHdProfilePicVersions(unmanagedHdProfilePicVersionsList);
            // Example: with maxDepth 1 and currentDepth 0, each element is copied at depth 1.
            // Those copies are at the limit, so their own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedHdProfilePicVersionsList.size();
            for (int i = 0; i < size; i++) {
                // Each element's copy is appended in order and shares the same cache, so an
                // element listed twice maps to one unmanaged copy.
                unmanagedHdProfilePicVersionsList.add(ImageMetaModelRealmProxy.createDetachedCopy(managedHdProfilePicVersionsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.setMediaCount(realmObject.getMediaCount());
        unmanagedObject.setGeoMediaCount(realmObject.getGeoMediaCount());
        unmanagedObject.setFollowerCount(realmObject.getFollowerCount());
        unmanagedObject.setFollowingCount(realmObject.getFollowingCount());
        unmanagedObject.setBiography(realmObject.getBiography());
        unmanagedObject.setUserTagsCount(realmObject.getUserTagsCount());
        unmanagedObject.setReelAutoArchive(realmObject.getReelAutoArchive());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the Realm runtime and the static helpers access to this proxy's Realm and row.
        return proxyState;
    }

    @Override
    public String toString() {
        // Checked first so that printing an invalid or deleted object returns a fixed marker
        // instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountModel = proxy[");
        stringBuilder.append("{pk:");
        // Nullable fields print "null" explicitly. For example, a pk of 5 and no username give
        // "{pk:5},{username:null}".
        stringBuilder.append(getPk() != null ? getPk() : "null");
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
        stringBuilder.append("{is_private:");
        stringBuilder.append(getIsPrivate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_pic_url:");
        stringBuilder.append(getProfilePicUrl() != null ? getProfilePicUrl() : "null");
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
        stringBuilder.append(",");
        stringBuilder.append("{hd_profile_pic_versions:");
        // The linked list is shown only by its size, for example "RealmList<ImageMetaModel>[3]".
        // Elements are never printed, so cycles can't recurse.
        stringBuilder.append("RealmList<ImageMetaModel>[").append(getHdProfilePicVersions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_count:");
        stringBuilder.append(getMediaCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geo_media_count:");
        stringBuilder.append(getGeoMediaCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{follower_count:");
        stringBuilder.append(getFollowerCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{following_count:");
        stringBuilder.append(getFollowingCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{biography:");
        stringBuilder.append(getBiography() != null ? getBiography() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_tags_count:");
        stringBuilder.append(getUserTagsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reel_auto_archive:");
        stringBuilder.append(getReelAutoArchive() != null ? getReelAutoArchive() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the file path, the table name and the object key, matching the
        // identity that equals compares. Field values are not used, so a hash stays the same as
        // long as the row keeps its key.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 0x100000002 gives 0x100000002 XOR
        // 0x1, which is 0x100000003, and the int cast leaves 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point to the same row, seen at the same version and
        // frozen state of the same Realm file. Field values are never compared.
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact proxy class. A plain Profile with identical values is never equal to
        // a proxy.
        if (AccountModelRealmProxy.class != o.getClass()) return false;

        AccountModelRealmProxy aAccountModel = (AccountModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccountModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Compares the Realm file paths with null allowed on both sides: equal only if both are
        // null or the strings match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies seen at different versions of the Realm compare unequal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccountModel.proxyState.getRow$realm().getTable().getName();
        // Object keys are unique only within a table, so the table names must match before the
        // keys are compared.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test: equal object keys in the same table mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aAccountModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
