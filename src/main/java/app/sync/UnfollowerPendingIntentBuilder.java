/*
 * Sets the click action of the unfollower notification. The PendingIntent opens MainActivity with
 * a "type" extra holding the ordinal of ProfileSection.RecentUnfollows, so the activity can show
 * that section.
 */
package app.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.main.ProfileSection;

import io.karn.notify.entities.Payload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import feature.main.MainActivity;

public final class UnfollowerPendingIntentBuilder extends Lambda implements Function1 {
    public final Context context;

    public Object invoke(Object receiver) {
        Payload.Meta meta = (Payload.Meta)receiver;
        if (meta != null) {
            Context view = this.context;
            Intent stackBuilder = new Intent(view, MainActivity.class);
            // The extra is an ordinal, so reordering ProfileSection's constants changes which
            // section this value selects.
            stackBuilder.putExtra("type", ProfileSection.RecentUnfollows.ordinal());
            stackBuilder.addFlags(131072);

            // Request code 0 with flags 0: if a matching PendingIntent already exists it is
            // returned as it is, extras included.
            meta.setClickIntent(PendingIntent.getActivity(view, 0, stackBuilder, 0));
            return Unit.INSTANCE;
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
