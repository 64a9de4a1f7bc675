/*
 * Waits up to 60 seconds for the Boolean outcome of an AccountManager account removal and logs it.
 * A single shared instance serves as the callback.
 */
package app.sync;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public final class AccountRemovalCallback<V> implements AccountManagerCallback<Boolean> {
    public static final AccountRemovalCallback instance = new AccountRemovalCallback<>();

    public final void run(AccountManagerFuture<Boolean> future) {
        try {
            // getResult blocks the thread that runs this callback until the result arrives or the
            // timeout passes.
            Boolean result = future.getResult(60L, TimeUnit.SECONDS);
            Timber.w("Removed account " + result);
        } catch (Throwable throwable) {
            // A failed, cancelled or timed-out removal is logged rather than propagated.
            Timber.w(throwable, "Failed to remove account");
        }
    }
}
