/*
 * Kotlin function-reference singleton that passes a Throwable to Timber.e and returns Unit.
 * LoginPresenter uses it, through a FunctionConsumer, as doOnError on the password-login stream,
 * so each error is logged before LoginFailureMapper replaces it with an Auth.Failure.
 */
package app.login;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

// Function reference to the logger's error method.
public final class ErrorLoggerSelect extends FunctionReference implements Function1 {
    public static final ErrorLoggerSelect INSTANCE = new ErrorLoggerSelect();

    public ErrorLoggerSelect() {
        // Arity 1, so invoke is called with one argument, the Throwable.
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Throwable th = (Throwable) value;
        Timber.e(th);
        return Unit.INSTANCE;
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
        // JVM descriptor for a method that takes a Throwable and returns void, matching what
        // invoke forwards to.
        return "e(Ljava/lang/Throwable;)V";
    }
}
