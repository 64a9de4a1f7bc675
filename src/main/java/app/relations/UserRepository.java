/*
 * Every read takes the first StoryConfig row, so the code relies on there being at most one. write
 * opens and closes its own default Realm around a single transaction and hands the callback
 * whatever config it finds. update builds on write and skips the change when there is no config.
 */
package app.relations;

import app.model.StoryConfig;
import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The signed-in user's stored session and settings: the one StoryConfig (SessionModel) record.
 * Changes run as Realm transactions on the default realm.
 */
public final class UserRepository {
    private UserRepository() {
    }

    /** The stored config, or null before the first login. */
    public static StoryConfig findConfig(Realm realm) {
        return realm.where(StoryConfig.class).findFirst();
    }

    public static StoryConfig currentUser() {
        return findConfig(Realm.getDefaultInstance());
    }

    /** Runs change with the stored config (null when there is none) inside one transaction. */
    public static void write(Function2<? super Realm, ? super StoryConfig, ? extends StoryConfig> change) {
        // try-with-resources closes this instance after the transaction, so objects taken from it
        // cannot be used once write returns.
        try (Realm instance = Realm.getDefaultInstance()) {
            // The config is looked up inside the transaction, so the change sees the current row;
            // the value that change returns is ignored.
            instance.executeTransaction(realm -> change.invoke(realm, findConfig(realm)));
        }
    }

    /** Applies change to the stored config, if there is one. */
    public static void update(Function1<? super StoryConfig, Unit> change) {
        write((realm, config) -> {
            if (config != null) {
                // This runs inside write's transaction, so change may set fields on the managed
                // config directly.
                change.invoke(config);
            }
            return config;
        });
    }
}
