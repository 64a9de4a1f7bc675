/*
 * Singleton one-argument callback that ignores its session argument, writes a verbose log line and
 * returns Unit, the value Kotlin expects from a function typed as returning nothing.
 */
package client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The Instagram client's session listener (set by Insights.ClientConfigurer). The session itself
 * is stored when the app goes to the background (SessionPersister), so a change is only logged.
 */
public final class DefaultPolicy extends Lambda implements Function1 {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
        // Arity 1 declares to the Kotlin runtime that this lambda takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object session) {
        Timber.v("Instagram session updated.");
        return Unit.INSTANCE;
    }
}
