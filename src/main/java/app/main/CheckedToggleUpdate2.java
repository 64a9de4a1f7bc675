/*
 * Applies a checked value to a StoryConfig's hidden flag inside a Realm callback. It reports
 * through a shared BooleanRef whether the flag actually changed, and returns the same config.
 */
package app.main;

import app.model.StoryConfig;

public final class CheckedToggleUpdate2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.internal.Ref.BooleanRef changed;
    public final Boolean checked;

    @Override
    public Object invoke(Object obj, Object obj2) {
        io.realm.Realm realm = (io.realm.Realm) obj;
        StoryConfig storyConfig = (StoryConfig) obj2;
        if (realm == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(realm, "<anonymous parameter 0>");
            throw null;
        } else if (storyConfig != null) {
            // The comparison runs before the setter, so changed reflects the old flag: hidden
            // false and checked true gives true. A null checked compares unequal, sets changed,
            // and then fails the check below.
            boolean z = !kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(storyConfig.isHidden()), this.checked);
            changed.element = z;
            Boolean isChecked = this.checked;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(isChecked, "isChecked");
            storyConfig.setHidden(isChecked.booleanValue());
            return storyConfig;
        } else {
            // With no config, nothing is written, changed keeps its prior value and null is
            // returned.
            StoryConfig storyConfig2 = null;
            return storyConfig2;
        }
    }

    public CheckedToggleUpdate2(kotlin.jvm.internal.Ref.BooleanRef changedRef, Boolean bool) {
        super(2);
        this.changed = changedRef;
        this.checked = bool;
    }
}
