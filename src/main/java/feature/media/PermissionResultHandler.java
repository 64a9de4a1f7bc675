/*
 * Receives the storage permission result that MediaActivity requests, as one shared instance, and
 * logs whether it was granted.
 */
package feature.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public static final PermissionResultHandler instance = new PermissionResultHandler();

    @Override
    public Object invoke(Object result) {
        // The untyped Function1 entry point unboxes the Boolean, passes it to the typed overload
        // and returns Unit.
        this.invoke(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted) {
        String msg = "Permission granted? " + granted;
        Object[] args = new Object[0];
        Timber.v(msg, args);
    }

    public PermissionResultHandler() {
        super(1);
    }
}
