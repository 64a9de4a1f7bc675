/*
 * Starts downloads through the system DownloadManager, tracks how many are still running, and
 * shows a notification when one finishes successfully. enqueueDownload tags each request with a
 * description and raises pendingCount. When the system announces a finished download,
 * downloadReceiver looks it up through queryDownload and lowers the count. It then posts a
 * stackable notification that opens the file. saveBitmapForShare is separate: it writes a bitmap
 * to app-specific storage so it can be shared.
 */
package app.sync

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import app.ads.DownloadCallback
import app.insights.InsightsHelper
import io.karn.notify.Notify
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DownloadHelper : DownloadCallback {
  data class DownloadDescriptor(
      val id: Long = -1,
      val title: String = "",
      val description: String = "",
      val uriToFile: String = "",
      val mimeType: String = "",
      val status: Int = DownloadManager.STATUS_PENDING,
      val failureReason: String = ""
  )

  /**
   * Raised once per enqueueDownload call and lowered once per completion broadcast whose download
   * has a non-blank description, whether that download succeeded or failed.
   */
  val pendingCount = MutableStateFlow(0)

  /**
   * Receiver that listens to DownloadManager broadcasts
   */
  val downloadReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      Timber.d("Download complete: %s", intent.toString())

      // Retrieve the download id and query for information
      val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
      // When the intent has no download id, -1 is used, and the query then finds no row, so the
      // method returns before changing anything.
      val descriptor = queryDownload(context, id) ?: return

      // Don't show a popup for images not downloaded from this app. Must have a description.
      if (descriptor.description.isBlank()) {
        Timber.d("Found unknown download: %s", descriptor.toString())
        return
      }

      // The count is lowered before the status check so failed downloads also leave the pending
      // total. Otherwise the count would only ever grow.
      pendingCount.value -= 1

      if (descriptor.status != DownloadManager.STATUS_SUCCESSFUL) {
        Timber.d("Download failed: %s", descriptor.failureReason)
        return
      }

      // Resolve a shareable URI for the downloaded file
      Timber.d("Found URI: %s", descriptor.uriToFile)
      // The local URI is turned into a shareable one before it goes into the view intent, which
      // grants read permission to whichever app opens it.
      val shareUri = InsightsHelper.instance
          .toShareableUri(context, Uri.parse(descriptor.uriToFile))

      Notify.with(context)
          .meta {
            clickIntent = PendingIntent.getActivity(
                context, 0,
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(shareUri, InsightsHelper.instance.getMimeType(shareUri.toString()))
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                0)
          }
          .content {
            title = "Download Complete"
            text = descriptor.description
          }
          .stackable {
            // Notifications with the same key are grouped. The summary lambdas receive the number
            // of grouped notifications, so three finished downloads show "3 downloads complete".
            key = "story_downloads"
            clickIntent = PendingIntent.getActivity(
                context, 0, Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), 0)
            summaryContent = descriptor.description
            summaryTitle = { count -> "$count downloads complete" }
            summaryDescription = { count -> "$count new downloads" }
          }
          .show()
    }
  }

  /**
   * Enqueues a download from a url to the default download directory using supplied metadata.
   */
  override fun enqueueDownload(
      context: Context,
      source: String,
      fileName: String,
      description: String
  ): Long {
    // Parse and get the extras
    val uri = Uri.parse(source)
    // The extension is taken from the URL, so a fileName of "story" and a source ending in
    // "pic.jpg" give "story.jpg", saved under the Insights folder inside Pictures.
    val extension = "." + MimeTypeMap.getFileExtensionFromUrl(source)
    val fullName = fileName + extension

    // Instantiate the download manager
    val manager: DownloadManager =
      context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    // Construct the request
    val request = DownloadManager.Request(uri).apply {
      setMimeType(InsightsHelper.instance.getMimeType(uri.toString()))
      setDestinationInExternalPublicDir(
          Environment.DIRECTORY_PICTURES, "Insights/$fullName")
      setDescription(description)
    }

    Timber.d("Starting download. ${Environment.DIRECTORY_PICTURES}/$fullName")
    pendingCount.value += 1
    return manager.enqueue(request)
  }

  /**
   * Reads the first matching row and builds a descriptor whose fields depend on the status.
   * Returns null when the id matches no row, closing the cursor on both paths.
   */
  fun queryDownload(context: Context, id: Long): DownloadDescriptor? {
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    // Perform the query by the id
    val query = DownloadManager.Query().setFilterById(id)
    val result = manager.query(query)

    // Make sure we have content
    if (result.moveToFirst().not()) {
      result.close()
      return null
    }

    // Get the status of the download
    val status = result.getInt(result.getColumnIndex(DownloadManager.COLUMN_STATUS))
    // Only a successful row carries a title, local URI and media type. A failed or unfinished row
    // keeps its description and reason, and falls back to "Unknown" when the reason is null.
    var descriptor: DownloadDescriptor

    // Only successful downloads get title and local URI. Others keep only status, reason and
    // description.
    if (status == DownloadManager.STATUS_SUCCESSFUL) {
      // Successful download, populate all relevant fields and uri.
      descriptor = DownloadDescriptor(
          id = id,
          status = status,
          title = result.getString(result.getColumnIndex(DownloadManager.COLUMN_TITLE)).orEmpty(),
          description = result.getString(
              result.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)).orEmpty(),
          uriToFile = result.getString(
              result.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)).orEmpty(),
          mimeType = result.getString(
              result.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE)).orEmpty()
      )
    } else {
      // Unsuccessful download
      descriptor = DownloadDescriptor(
          id = id,
          status = status,
          description = result.getString(
              result.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)).orEmpty(),
          failureReason = result.getString(result.getColumnIndex(DownloadManager.COLUMN_REASON))
              ?: "Unknown"
      )
    }

    result.close()

    return descriptor
  }

  /**
   * The timestamp in the file name keeps each share from overwriting an earlier one. Any
   * IOException is logged and the method returns null. PNG is lossless, so the quality value of 90
   * has no effect.
   */
  fun saveBitmapForShare(context: Context, bitmap: Bitmap?): Uri? {
    try {
      // Make local copy of image for the outgoing intent
      val bitmapFile = File(
          context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
          "share_image_" + System.currentTimeMillis() + ".png"
      )

      val outputStream = FileOutputStream(bitmapFile)
      bitmap?.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
      outputStream.close()

      return Uri.fromFile(bitmapFile)
    } catch (e: IOException) {
      Timber.e(e)
    }
    return null
  }

}
