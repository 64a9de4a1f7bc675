package app.main;

import app.model.StoryConfig;

public final class ToggleStateUpdate extends e0.m.c.k implements e0.m.b.p_2 {

    public final e0.m.c.o_2 changed;
    public final boolean value;

    @Override
    public Object a(Object obj, Object obj2) {
        io.realm.Realm realm = (io.realm.Realm) obj;
        StoryConfig storyConfig = (StoryConfig) obj2;
        if (realm == null) {
            e0.m.c.j.a("<anonymous parameter 0>");
            throw null;
        } else if (storyConfig != null) {
            // Computed before setEnabled, so changed is true only when the stored value differs
            // from value.
            changed.f = storyConfig.isEnabledCopy() != value;
            storyConfig.setEnabled(this.value);
            return storyConfig;
        } else {
            // A missing config returns null and leaves changed untouched.
            StoryConfig storyConfig2 = null;
            return storyConfig2;
        }
    }

    public ToggleStateUpdate(e0.m.c.o_2 changedRef, boolean z) {
        super(2);
        this.changed = changedRef;
        this.value = z;
    }
}
