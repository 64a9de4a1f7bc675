/*
 * Logs a throwable at error level and returns Unit, so it can serve as the Function1 inside the
 * error consumers.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Sends the throwable to Timber.e; getName, getOwner and getSignature name method e(Throwable) returning void on Timber.
 */
public final class LikerErrorLogger extends FunctionReference implements Function1 {
    public static final LikerErrorLogger INSTANCE = new LikerErrorLogger();

    public LikerErrorLogger() {
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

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
        // The argument must be a Throwable; any other type fails this cast before logging.
        Throwable throwable = (Throwable) obj;
        Timber.e(throwable);
        // Returning Unit rather than null keeps the consumer's non-null check from failing.
        return Unit.INSTANCE;
    }
}
