/*
 * Sets a StoryConfig's enabled flag inside a Realm callback and records in a shared BooleanRef
 * whether the new value differed from the old one.
 */
package app.main;

import app.model.StoryConfig;

public final class ToggleStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.internal.Ref.BooleanRef changed;
    public final boolean value;

    @Override
    public Object invoke(Object obj, Object obj2) {
        io.realm.Realm realm = (io.realm.Realm) obj;
        StoryConfig storyConfig = (StoryConfig) obj2;
        if (realm == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(realm, "<anonymous parameter 0>");
            throw null;
        } else if (storyConfig != null) {
            // The comparison runs before the setter, so changed reflects the old value: enabled
            // false and value true sets changed to true.
            changed.element = storyConfig.isEnabledCopy() != value;
            storyConfig.setEnabled(this.value);
            return storyConfig;
        } else {
            // With no config, nothing is written, changed keeps its prior value and null is
            // returned.
            StoryConfig storyConfig2 = null;
            return storyConfig2;
        }
    }

    public ToggleStateUpdate(kotlin.jvm.internal.Ref.BooleanRef changedRef, boolean z) {
        super(2);
        this.changed = changedRef;
        this.value = z;
    }
}
