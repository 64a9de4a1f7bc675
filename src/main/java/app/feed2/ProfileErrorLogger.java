/*
 * Logs a throwable passed in by ProfileErrorConsumer at error level and returns Unit, so the
 * consumer's non-null check succeeds.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Logs a throwable via Timber.e; getName, getOwner and getSignature describe method e(Throwable) returning void.
 */
public final class ProfileErrorLogger extends FunctionReference implements Function1 {

    public static final ProfileErrorLogger INSTANCE = new ProfileErrorLogger();

    public ProfileErrorLogger() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    /**
     * getOwner, getName and getSignature supply Kotlin reflection metadata only; invoke does the
     * logging directly.
     */
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable throwable = (Throwable) obj;
        Timber.e(throwable);
        return Unit.INSTANCE;
    }
}
