/*
 * Static wrappers that give Java code plain calls to Kotlin top-level functions and to a raw-typed
 * channel send.
 */
package app.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelKt;
import kotlinx.coroutines.channels.SendChannel;

/**
 * The Kotlin helpers that Java callers use: lazy { }, BroadcastChannel(capacity) and offer.
 */
public final class Extensions {
    private Extensions() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // LazyKt.lazy uses the synchronized mode, so the initializer runs at most once even when
        // the first reads happen at the same time.
        return LazyKt.lazy(initializer);
    }

    public static <T> BroadcastChannel<T> channel(int capacity) {
        return BroadcastChannelKt.BroadcastChannel(capacity);
    }

    /** Sends the value without suspending; false when the channel cannot take it now. */
    @SuppressWarnings("unchecked")
    public static boolean offer(SendChannel channel, Object value) {
        // The raw SendChannel type lets Java pass any channel and element without generic casts;
        // the unchecked warning this causes is suppressed.
        return channel.offer(value);
    }
}
