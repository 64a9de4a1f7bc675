/*
 * Declares the single call that queues a download of source under fileName with a description and
 * returns a Long for it.
 */
package app.ads

import android.content.Context

/**
 * Starts a download of a url into the downloads folder; DownloadHelper implements it.
 */
interface DownloadCallback {
  fun enqueueDownload(context: Context, source: String, fileName: String, description: String): Long
}
