/*
 * Polls a condition while driving Robolectric's main looper, for tests whose answers come from
 * other threads; a condition that is already true returns at once.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait for the app: runs the main looper until the condition holds (the client and the sync answer on other threads). */
public final class MainLooper {
    private MainLooper() {
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // Each round advances looper time by 20 ms and sleeps 10 ms of real time, so 500 rounds
        // cap the wait at 10 s of looper time and 5 s of real time.
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
