/*
 * Shared counter of syncs in flight, exposed as a flow. count wraps a unit of work: it raises the
 * counter before the work and lowers it afterwards, even when the work throws.
 */
package app.sync.progress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The number of syncs running now (SyncWorker.doWork counts them); the main screen spins while it is above 0. */
object SyncProgress {
    val running = MutableStateFlow(0)

    fun activeCount(): Flow<Int> = running

    /** Syncs run on several threads (the main screen's, the sync adapter's), so the count changes under a lock. */
    inline fun <T> count(work: () -> T): T {
        synchronized(running) { running.value++ }
        try { return work() } finally { synchronized(running) { running.value-- } }
    }
}
