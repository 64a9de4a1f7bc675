package app.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import c0.b.d.d.e_2;

import e0.i;
import e0.m.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import e0.m.c.k;

import feature.main.MainActivity;

public final class InvalidCredentialsIntentBuilder extends k implements l_2 {
    public final Context context;

    public Object a(Object receiver) {
        e_2 stackBuilder = (e_2)receiver;
        if (stackBuilder != null) {
            Context context = this.context;
            Intent intent = new Intent(context, MainActivity.class);
            // The action string is matched exactly, so it must stay identical wherever it is
            // checked.
            intent.setAction("com.example.insights.INVALID_CREDENTAILS");
            // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT.
            intent.addFlags(131072);
            // Request code 1 keeps this apart from the unfollower intent, which uses 0.
            stackBuilder.a_4 = PendingIntent.getActivity(context, 1, intent, 0);
            return i.a;
        } else {
            Intrinsics.checkParameterIsNotNull(stackBuilder, "$receiver");
            throw null;
        }
    }

    public InvalidCredentialsIntentBuilder(Context context) {
        super(1);
        this.context = context;
    }
}
