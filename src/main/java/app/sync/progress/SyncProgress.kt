package app.sync.progress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The number of syncs running now (SyncWorker.doWork counts them); the main screen spins while it is above 0. */
object SyncProgress {
    val running = MutableStateFlow(0)

    fun activeCount(): Flow<Int> = running

    inline fun <T> count(work: () -> T): T {
        running.value++
        try { return work() } finally { running.value-- }
    }
}
