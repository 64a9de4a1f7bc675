package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Passes a Throwable to m0.a.a.d.b and returns Unit.INSTANCE. d, e and f return fixed name, owner and
 * signature values.
 */
public final class LogErrorFunction extends FunctionReference implements Function1 {
	public static final LogErrorFunction instance = new LogErrorFunction();

	@Override
	public Object a(Object obj) {
		// An argument that is not a Throwable fails this cast.
		Throwable error = (Throwable)obj;
		Timber.e(error);
		return Unit.INSTANCE;
	}

	public LogErrorFunction() {
		super(1);
	}

	@Override
	public final String d() {
		return "e";
	}

	@Override
	public final KDeclarationContainer e() {
		return Reflection.getOrCreateKotlinClass(Timber.class);
	}

	@Override
	public final String f() {
		return "e(Ljava/lang/Throwable;)V";
	}
}
