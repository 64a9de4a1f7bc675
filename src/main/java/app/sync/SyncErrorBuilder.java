/*
 * Fills the content of a sync-failure notification. The title is a fixed English string, while the
 * body comes from the invalid-credentials string resource, so only the body follows the device
 * locale.
 */
package app.sync;

import android.content.Context;
import android.content.res.Resources;

import io.karn.notify.entities.Payload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.karn.insights.R;

public final class SyncErrorBuilder extends Lambda implements Function1 {
    public final Context context;

    public Object invoke(Object receiver) {
        Payload.Content.Default builder = (Payload.Content.Default)receiver;
        if (builder != null) {
            builder.setTitle("Unable to complete sync!");
            Resources resources = this.context.getResources();
            builder.setText(resources.getString(R.string.error_invalid_credentials));
            return Unit.INSTANCE;
        } else {
            // A null builder ends in an exception; the lambda must be given the content object it
            // configures.
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            throw null;
        }
    }

    public SyncErrorBuilder(Context context) {
        super(1);
        this.context = context;
    }
}
