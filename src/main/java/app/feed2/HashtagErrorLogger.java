/*
 * Function reference that logs a throwable at error level; invoke casts its argument to Throwable,
 * logs it and returns Unit, so wrapping consumers see a non-null result.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Logs a throwable via Timber.e; the descriptor in getSignature() means one Throwable parameter, void
 * return.
 */
public final class HashtagErrorLogger extends FunctionReference implements Function1 {

    public static final HashtagErrorLogger INSTANCE = new HashtagErrorLogger();

    public HashtagErrorLogger() {
        super(1);
    }

    /**
     * getName and getOwner identify Timber's e method for Kotlin reflection; they do not affect
     * the logging done in invoke.
     */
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
        Throwable throwable = (Throwable) obj;
        Timber.e(throwable);
        return Unit.INSTANCE;
    }
}
