/*
 * Completion listener for a Boolean task that only logs through Timber: an info line when the task
 * succeeded and a warning otherwise. The Boolean result itself is never read.
 */
package app.feedback2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.OnCompleteListener;

public final class ConfigFetchListener<TResult> implements OnCompleteListener<Boolean> {
    public static final ConfigFetchListener instance = new ConfigFetchListener<>();
    /** The name Insights uses. */
    public static final ConfigFetchListener INSTANCE = instance;

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task != null) {
            String failureMessage = "Configuration fetch failed.";
            if (task.isSuccessful()) {
                timber.log.Timber.i("Configuration fetch succeeded.");
                return;
            }
            timber.log.Timber.w(failureMessage);
            return;
        }
        // Reached only with a null task. The Kotlin check throws IllegalArgumentException here, so
        // throw null never runs.
        Intrinsics.checkParameterIsNotNull(task, "it");
        throw null;
    }
}
