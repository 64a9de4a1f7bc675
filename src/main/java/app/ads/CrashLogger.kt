/*
 * Collects log lines in a shared in-memory buffer and writes them out in batches as gzip files.
 * FileTree, planted by initialize, appends each formatted line under the lines lock and starts a
 * background flush once BUFFER_LIMIT is reached. drain empties the buffer in one step, and write,
 * serialized on the object lock, turns each batch into one new file. initialize must run first:
 * until logsDir is set, write returns early and the drained batch is dropped.
 */
package app.ads

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream

/**
 * Keeps the app's log: every Timber line is buffered and passed to Crashlytics as a breadcrumb,
 * and the buffer is written as gzipped text files to filesDir/logs, which LogUploadService
 * uploads. Exceptions are logged and recorded in Crashlytics as non-fatal.
 */
object CrashLogger {

    /**
     * Lets Java callers write CrashLogger.instance.
     */
    @JvmField
    val instance = this

    // A full buffer is written out without waiting for the next flush.
    private const val BUFFER_LIMIT = 1000

    /**
     * Guarded by its own monitor; FileTree.log and drain both lock it.
     */
    private val lines = ArrayList<String>()

    /**
     * A single worker thread, so background flushes write their batches in the order they were
     * queued.
     */
    private val writer = Executors.newSingleThreadExecutor()

    private var logsDir: File? = null

    fun initialize(app: Application) {
        // Only the path is set here; the directory itself is created on each write.
        logsDir = File(app.filesDir, "logs")
        Timber.plant(FileTree)
    }

    /** Logs [throwable] and records it in Crashlytics. */
    fun log(throwable: Throwable) {
        Timber.e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun logException(throwable: Throwable) = log(throwable)

    fun addException(throwable: Throwable) = log(throwable)

    fun handle(throwable: Throwable) = log(throwable)

    fun report(throwable: Throwable) = log(throwable)

    /** Writes the buffered lines now, on this thread, then runs [action] (the crash handler). */
    fun report(action: () -> Any?) {
        // Unlike flush, nothing is queued: the file is on disk before action runs.
        write(drain())
        action()
    }

    /** Writes the buffered lines now, on this thread, then runs [action] (a log upload). */
    fun run(action: () -> Any?) {
        write(drain())
        action()
    }

    /** Writes the buffered lines in the background, then calls [callback] there. */
    fun flush(callback: (() -> Unit)?) {
        val pending = drain()
        writer.execute {
            write(pending)
            callback?.invoke()
        }
    }

    /**
     * Copies and clears inside one lock, so a line added at the same moment goes into either this
     * batch or the next one.
     */
    private fun drain(): List<String> = synchronized(lines) {
        ArrayList(lines).also { lines.clear() }
    }

    @Synchronized
    private fun write(pending: List<String>) {
        // Before initialize, or when the batch is empty, no file is created.
        val dir = logsDir ?: return
        if (pending.isEmpty()) return
        try {
            dir.mkdirs()
            // createTempFile picks a new unique name under dir, such as log_<random digits>.gz, so
            // batches never overwrite each other.
            val file = File.createTempFile("log_", ".gz", dir)
            GZIPOutputStream(FileOutputStream(file)).bufferedWriter().use { out ->
                pending.forEach { out.write(it); out.newLine() }
            }
        } catch (e: Exception) {
            // Failures go straight to Crashlytics rather than through Timber, so they are not fed
            // back into the buffer that is being written.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private object FileTree : Timber.Tree() {
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Android priorities start at VERBOSE = 2, so 2 maps to V and 7 (ASSERT) maps to A;
            // any value outside 2..7 prints '?'.
            val level = "VDIWEA".getOrElse(priority - 2) { '?' }
            // SimpleDateFormat keeps mutable state, so the shared format is locked while it is
            // used.
            val line = synchronized(format) { format.format(Date()) } + " $level/${tag ?: "Insights"}: $message"
            FirebaseCrashlytics.getInstance().log(line)
            val full = synchronized(lines) {
                lines.add(line)
                // The size is checked in the same lock as the add; flush runs after the lock is
                // released, and drain takes it again.
                lines.size >= BUFFER_LIMIT
            }
            if (full) flush(null)
        }
    }
}
