/*
 * Uncaught-exception handler that logs the throwable with its thread name, then passes CrashLogger
 * a callback into the handler it replaced. The previous handler runs only when CrashLogger invokes
 * that callback; with a null previous handler, the callback does nothing.
 */
package app.ads;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Logger with context.
        Timber.e(throwable, "Unhandled Exception on thread " + thread.getName());

        // A local class captures thread and throwable, so the deferred call passes the original
        // pair on.
        final class PreviousHandlerCall extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                Thread.UncaughtExceptionHandler handler = previousHandler;
                if (handler != null) {
                    handler.uncaughtException(thread, throwable);
                }
                return Unit.INSTANCE;
            }

            PreviousHandlerCall() {
                super(0);
            }
        }

        // Hand over to the crash logger, which then invokes the previous handler.
        CrashLogger.INSTANCE.report(new PreviousHandlerCall());
    }

    public UncaughtExceptionLogger(Thread.UncaughtExceptionHandler previousHandler) {
        super();
        this.previousHandler = previousHandler;
    }
}
