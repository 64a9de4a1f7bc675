package app.sync;

import c0.b.d.d.c.c_2;

import e0.i;
import e0.m.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import e0.m.c.k;
import e0.m.c.q;

/**
 * Fills the unfollower alert with a fixed title and a body taken from alertData.f.
 */
public final class UnfollowerAlertBuilder extends k implements l_2 {
    public final q alertData;

    public Object a(Object receiver) {
        c_2 content = (c_2)receiver;
        if (content != null) {
            content.a_4 = "🔔 Unfollower Alert";
            // alertData.f must hold a String or null, or the cast throws ClassCastException.
            content.b = (String)this.alertData.f;
            return i.a;
        } else {
            Intrinsics.checkParameterIsNotNull(content, "$receiver");
            throw null;
        }
    }

    public UnfollowerAlertBuilder(q alertData) {
        super(1);
        this.alertData = alertData;
    }
}
