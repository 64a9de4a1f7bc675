package app.model.proxy;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class RealmInstance extends BaseRealm {

    /**
     * Set once in each constructor. getMediator returns this same instance.
     */
    public final RealmSchema mediator;

    /**
     * Realm constructor. Used to instantiate a specific sub-class of {@link BaseRealm} (e.g. Realm, DynamicRealm).
     *
     * @param sharedRealm a (native) {@link OsSharedRealm} instance
     */
    public RealmInstance(final OsSharedRealm sharedRealm) {
        super(sharedRealm);
        mediator = new SecondModelRealmProxy(this);
    }

    /**
     * Realm constructor. Used to instantiate to a specific sub-class of {@link BaseRealm} (ex: Realm, DynamicRealm).
     *
     * @param cache the {@link FileUtils} holding the configuration used to open a Realm instance
     */
    public RealmInstance(final FileUtils cache,
                                                    OsSharedRealm.VersionID version) {
        super(cache, null, version);
        FileUtils.invokeWithGlobalRefCount(cache.configuration,
                new FileUtils.Callback() {
                    @Override
                    public void onVersion(int vundo) {
                        // Only a vundo of 0 or less goes on to the schema-version check.
                        if (vundo > 0) {
                            return;
                        }

                        // read-only Realms cannot be changed
                        if (cache.configuration.readOnly) {
                            return;
                        }

                        // Only continue when the Realm has no schema version yet.
                        if (OsObjectStore.getSchemaVersion(sharedRealm) != -1L) {
                            return;
                        }

                        sharedRealm.beginTransaction();
                        // Check again inside the transaction before writing the schema version.
                        if (OsObjectStore.getSchemaVersion(sharedRealm) == -1L) {
                            OsObjectStore.nativeSetSchemaVersion(sharedRealm.getNativePtr(), -1L);
                        }
                        // The transaction is committed even when the second check finds a version
                        // already set.
                        sharedRealm.commitTransaction();
                    }
                });
        mediator = new SecondModelRealmProxy(this);
    }

    @Override
    public BaseRealm freeze() {
        OsSharedRealm.VersionID versionID;
        try {
            // Returns the Realm for the version ID read here.
            versionID = sharedRealm.getVersionID();
        } catch (IllegalStateException e) {
            // Query the store once before reading the version again.
            OsObjectStore.getSchemaVersion(sharedRealm);
            versionID = sharedRealm.getVersionID();
        }
        return FileUtils.getRealmForVersion(configuration, RealmInstance.class, versionID);
    }

    public static RealmInstance getInstance(RealmSession configuration) {
        // A null configuration is rejected before any cache lookup.
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return FileUtils.createRealmOrGetFromCache(configuration, RealmInstance.class);
    }


    @Override
    public RealmSchema getMediator () {
        return mediator;
    }
}
