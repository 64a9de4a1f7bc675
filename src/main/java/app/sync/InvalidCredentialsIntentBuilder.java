/*
 * Sets the click action of a notification through the notify library's Payload.Meta. Tapping the
 * notification opens MainActivity with an invalid-credentials action, so the activity can handle
 * that case.
 */
package app.sync;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import io.karn.notify.entities.Payload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import feature.main.MainActivity;

public final class InvalidCredentialsIntentBuilder extends Lambda implements Function1 {
    public final Context context;

    public Object invoke(Object receiver) {
        Payload.Meta stackBuilder = (Payload.Meta)receiver;
        if (stackBuilder != null) {
            Context context = this.context;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("com.example.insights.INVALID_CREDENTAILS");
            intent.addFlags(131072);
            // Request code 1 keeps this PendingIntent apart from the one the unfollower
            // notification creates for the same activity with request code 0.
            stackBuilder.setClickIntent(PendingIntent.getActivity(context, 1, intent, 0));
            return Unit.INSTANCE;
        } else {
            // A null receiver ends in an exception.
            Intrinsics.checkParameterIsNotNull(stackBuilder, "$receiver");
            throw null;
        }
    }

    public InvalidCredentialsIntentBuilder(Context context) {
        super(1);
        this.context = context;
    }
}
