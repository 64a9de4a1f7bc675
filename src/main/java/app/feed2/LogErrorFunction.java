package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Passes a Throwable to Timber.e and returns Unit.INSTANCE. getName, getOwner and getSignature return fixed name, owner and
 * signature values.
 */
public final class LogErrorFunction extends FunctionReference implements Function1 {
	public static final LogErrorFunction instance = new LogErrorFunction();

	@Override
	public Object invoke(Object obj) {
		// An argument that is not a Throwable fails this cast.
		Throwable error = (Throwable)obj;
		Timber.e(error);
		return Unit.INSTANCE;
	}

	public LogErrorFunction() {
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
}
