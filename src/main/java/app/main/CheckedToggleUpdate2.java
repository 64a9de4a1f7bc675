package app.main;

import app.model.StoryConfig;

public final class CheckedToggleUpdate2 extends e0.m.c.k implements e0.m.b.p_2 {

    public final e0.m.c.o_2 changed;
    public final Boolean checked;

    @Override
    public Object a(Object obj, Object obj2) {
        io.realm.Realm realm = (io.realm.Realm) obj;
        StoryConfig storyConfig = (StoryConfig) obj2;
        if (realm == null) {
            e0.m.c.j.a("<anonymous parameter 0>");
            throw null;
        } else if (storyConfig != null) {
            // changed is computed before setHidden, so it compares against the stored value rather
            // than the new one.
            boolean z = !e0.m.c.j.a(Boolean.valueOf(storyConfig.isHidden()), this.checked);
            changed.f = z;
            Boolean isChecked = this.checked;
            e0.m.c.j.a(isChecked, "isChecked");
            storyConfig.setHidden(isChecked.booleanValue());
            return storyConfig;
        } else {
            // A missing config returns null and leaves changed untouched.
            StoryConfig storyConfig2 = null;
            return storyConfig2;
        }
    }

    public CheckedToggleUpdate2(e0.m.c.o_2 changedRef, Boolean bool) {
        super(2);
        this.changed = changedRef;
        this.checked = bool;
    }
}
