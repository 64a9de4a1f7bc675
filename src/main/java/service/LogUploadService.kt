/*
 * Uploads gzipped diagnostic logs to Firebase Storage in a background intent service, then records
 * a feedback entry. start puts the email and notes into the intent, and onHandleIntent reads them
 * back and shows a foreground progress notification. It then builds one upload observable per .gz
 * file in the app's logs directory. The uploads are merged, and each name they emit is collected
 * to drive the progress count. Once every upload completes, the collected names are attached to
 * the application metadata sent with the feedback.
 */
package service

import android.app.IntentService
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import app.insights.InsightsHelper
import com.google.firebase.storage.FirebaseStorage
import app.feedback2.FeedbackRepository
import io.reactivex.Observable
import app.ads.CrashLogger
import app.sync.LogUploader
import io.karn.notify.Notify
import timber.log.Timber

import java.io.File
import java.util.HashSet
import java.util.Locale

class LogUploadService : IntentService("LogUploadService") {

  override fun onDestroy() {
    super.onDestroy()
    Timber.d("Terminating LogUploadService")
  }

  override fun onHandleIntent(intent: Intent?) {
    intent?.let {
      Timber.d("Received log upload intent -- initializing service")
      val notification = Notify.with(applicationContext).run {
        content {
          title = "Insights Diagnostics"
          text = "Collecting diagnostic logs"
        }
        asBuilder()
      }.apply {
        setProgress(0, 0, true)
      }
      // The same id 1110 is reused by the later notify calls, so they update this one notification
      // rather than posting new ones.
      startForeground(1110, notification.build())

      // Missing extras become empty strings, so feedback is still saved with blank contact
      // details.
      val email = it.getStringExtra("email") ?: ""
      val notes = it.getStringExtra("notes") ?: ""

      val logsDir = File(filesDir.absolutePath, "logs")
      val storage = FirebaseStorage.getInstance()

      // One upload observable per gzipped log file; null when there is nothing to upload
      val fileUploads = logsDir.listFiles()?.filter {
        // The match ignores case, so both app.gz and app.GZ are picked up.
        it.extension.lowercase(Locale.ROOT) == "gz"
      }?.takeUnless { it.isEmpty() }?.map {
        Observable.create<String>(LogUploader(this, it, storage))
      }

      fileUploads?.let { uploads ->
        notification.setProgress(uploads.size, 0, false)
        NotificationManagerCompat.from(this).notify(1110, notification.build())

        // Because this is a set, a name emitted twice counts once, both in the progress bar and in
        // log_files.
        val uploadedFiles = HashSet<String>()
        try {
          // merge completes only after every upload completes. An error from any upload ends the
          // stream, so doOnComplete and the feedback save are skipped.
          Observable.merge(uploads)
              .doOnComplete {
                Timber.d("All log files uploaded -- writing feedback")
                val deviceData = InsightsHelper.deviceMetadata
                val appData = InsightsHelper.applicationMetadata.apply {
                  put("log_files", uploadedFiles.toList())
                }
                val analyticsData = InsightsHelper.getAnalyticsMetadata(applicationContext)

                FeedbackRepository.saveFeedback(deviceData, appData, analyticsData, notes, email, true, "log_upload")
              }
              .subscribe({
                Timber.d("File upload success: $it")
                uploadedFiles.add(it)
                notification.setProgress(uploads.size, uploadedFiles.size, false)
                NotificationManagerCompat.from(this).notify(1110, notification.build())
              }, { error ->
                Timber.e(error, "Log file upload failed")
              })
          Timber.d("Log upload complete")
        } catch (e: Exception) {
          CrashLogger.report(e)
        }
      } ?: Timber.d("No files available to upload -- exiting")
    }
  }

  companion object {

    /** The name the Java callers use for this companion (ReportIssueSheet). */
    @JvmField
    val companion = this

    /**
     * The email and notes travel as intent extras and are read back in onHandleIntent.
     */
    fun start(context: Context, email: String, notes: String) {
      context.startService(Intent(context, LogUploadService::class.java)
                                .putExtra("email", email)
                                .putExtra("notes", notes))
    }
  }
}
