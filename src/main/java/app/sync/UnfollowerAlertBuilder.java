package app.sync;

import io.karn.notify.entities.Payload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Fills the unfollower alert with a fixed title and a body taken from alertData.element.
 */
public final class UnfollowerAlertBuilder extends Lambda implements Function1 {
    public final Ref.ObjectRef alertData;

    public Object invoke(Object receiver) {
        Payload.Content.Default content = (Payload.Content.Default)receiver;
        if (content != null) {
            content.setTitle("🔔 Unfollower Alert");
            // alertData.element must hold a String or null, or the cast throws ClassCastException.
            content.setText((String)this.alertData.element);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkParameterIsNotNull(content, "$receiver");
            throw null;
        }
    }

    public UnfollowerAlertBuilder(Ref.ObjectRef alertData) {
        super(1);
        this.alertData = alertData;
    }

    /** The alert with the given body text. */
    public UnfollowerAlertBuilder(String text) {
        this(new Ref.ObjectRef());
        alertData.element = text;
    }
}
