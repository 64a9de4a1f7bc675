package app.sync;

import android.content.Context;
import android.content.res.Resources;

import c0.b.d.d.c.c_2;

import e0.i;
import e0.m.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import e0.m.c.k;

import io.karn.insights.R;

/**
 * Content of the sync-failure notification. The body is always the invalid-credentials message.
 */
public final class SyncErrorBuilder extends k implements l_2 {
    public final Context context;

    public Object a(Object receiver) {
        c_2 builder = (c_2)receiver;
        if (builder != null) {
            // The title is a fixed string and is not read from resources.
            builder.a_4 = "Unable to complete sync!";
            Resources resources = this.context.getResources();
            builder.b = resources.getString(R.string.error_invalid_credentials);
            return i.a;
        } else {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            throw null;
        }
    }

    public SyncErrorBuilder(Context context) {
        super(1);
        this.context = context;
    }
}
