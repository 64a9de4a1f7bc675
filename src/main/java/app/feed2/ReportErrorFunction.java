/*
 * Kotlin function reference that logs the given Throwable through Timber.e and returns Unit;
 * getName, getOwner and getSignature describe Timber's e(Throwable) for reflection, and one shared
 * instance is kept.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

/**
 * Behaves the same as LogErrorFunction; both forward the error to Timber.e.
 */
public final class ReportErrorFunction extends FunctionReference implements Function1 {
	public static final ReportErrorFunction instance = new ReportErrorFunction();

	@Override
	public Object invoke(Object obj) {
		// A non-Throwable argument fails this cast with ClassCastException.
		Throwable error = (Throwable)obj;
		Timber.e(error);
		return Unit.INSTANCE;
	}

	public ReportErrorFunction() {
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
