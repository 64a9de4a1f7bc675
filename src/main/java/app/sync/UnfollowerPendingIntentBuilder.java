package app.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.main.ProfileSection;

import c0.b.d.d.e_2;

import e0.i;
import e0.m.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import e0.m.c.k;

import feature.main.MainActivity;

public final class UnfollowerPendingIntentBuilder extends k implements l_2 {
    public final Context context;

    public Object a(Object receiver) {
        e_2 meta = (e_2)receiver;
        if (meta != null) {
            Context view = this.context;
            Intent stackBuilder = new Intent(view, MainActivity.class);
            // Sends the enum ordinal, so reordering ProfileSection changes which section opens.
            stackBuilder.putExtra("type", ProfileSection.RecentUnfollows.ordinal());
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT.
            stackBuilder.addFlags(131072);

            // Request code 0 keeps this apart from the invalid-credentials intent, which uses 1.
            // Otherwise the two PendingIntents could match and replace each other.
            meta.a_4 = PendingIntent.getActivity(view, 0, stackBuilder, 0);
            return i.a;
        } else {
            Intrinsics.checkParameterIsNotNull(meta, "$receiver");
            throw null;
        }
    }

    public UnfollowerPendingIntentBuilder(Context context) {
        super(1);
        this.context = context;
    }
}
