/*
 * One-argument callback that logs every response it receives at verbose level and returns Unit;
 * the constructor argument is not kept.
 */
package client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The Instagram client's response listener (set by Insights.ClientConfigurer): logs each response.
 */
public final class RequestListener extends Lambda implements Function1 {

    public RequestListener(Object configurer) {
        super(1);
    }

    @Override
    public Object invoke(Object response) {
        // %s formats the response through its toString, so a null response logs as "null".
        Timber.v("Instagram response: %s", response);
        return Unit.INSTANCE;
    }
}
