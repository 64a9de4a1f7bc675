/*
 * Per-object callbacks that DatabaseMigration passes into its schema chains. Each shared constant
 * fixes a stepId, and a() switches on it to read one value from the given object and pass it on
 * under a new name, or to InitState for stepId 0. Ids 4, 5 and 6 run identical code but stay
 * separate constants, so step 15 can use one per model.
 */
package app.feedback2;

import app.model.proxy.j;
import app.model.proxy.j0_2;

import io.realm.RealmFieldType;

public final class MigrationStep implements j0_2.c {
    public static final MigrationStep cookie = new MigrationStep(0);
    public static final MigrationStep relationship = new MigrationStep(1);
    public static final MigrationStep fansCount = new MigrationStep(2);
    public static final MigrationStep notifications = new MigrationStep(3);
    public static final MigrationStep followersUpdatedAt = new MigrationStep(4);
    public static final MigrationStep followingUpdatedAt = new MigrationStep(5);
    public static final MigrationStep relationshipUpdatedAt = new MigrationStep(6);
    /**
     * Chooses the branch in a(). The shared constants use the values 0 through 6.
     */
    public final int stepId;

    @Override
    public final void a(j dynamicObject) {
        String oldCookie;
        switch (this.stepId) {
            case 0:
                oldCookie = dynamicObject.v("cookie");
                InitState initState = InitState.instance;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) oldCookie, "oldCookie");
                initState.migrateCookie(oldCookie);
                return;
            case 1:
                // areEqual tolerates a null value, which counts as no match, so only an exact
                // Ghost leads to the call with fans.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) "Ghost", (Object) dynamicObject.v("relationship"))) {
                    dynamicObject.a("relationship", "fans");
                    return;
                }
                return;
            case 2:
                dynamicObject.a("fansCount", (int) dynamicObject.u("ghostFollowersCount"));
                return;
            case 3: {
                // Reads backgroundSync as a boolean and copies it into notificationsEnabled.
                dynamicObject.f.d.a();
                long columnKey = dynamicObject.f.b.a("backgroundSync");
                boolean backgroundSync;
                try {
                    backgroundSync = dynamicObject.f.b.a(columnKey);
                } catch (IllegalArgumentException e) {
                    // On a failed boolean read, a is given the name, the column key and
                    // RealmFieldType.BOOLEAN before the exception is rethrown, so the failure
                    // still ends the step.
                    dynamicObject.a("backgroundSync", columnKey, RealmFieldType.BOOLEAN);
                    throw e;
                }
                dynamicObject.a("notificationsEnabled", Boolean.valueOf(backgroundSync));
                return;
            }
            case 4:
                dynamicObject.a("updated_at", Long.valueOf(dynamicObject.u("updatedAt")));
                return;
            case 5:
                dynamicObject.a("updated_at", Long.valueOf(dynamicObject.u("updatedAt")));
                return;
            case 6:
                dynamicObject.a("updated_at", Long.valueOf(dynamicObject.u("updatedAt")));
                return;
            // Any other stepId, which the public constructor allows, ends in throw null, a
            // NullPointerException.
            default:
                throw null;
        }
    }

    public MigrationStep(int i) {
        this.stepId = i;
    }
}
