/*
 * Starts DownloadManager downloads into the public Downloads folder and writes base64 data there.
 * downloadFile registers a PublishSubject per download id in a shared map.
 * SuperAppLoadingBroadcastReceiver reports each outcome through notifyDownloadCompleted, which
 * removes the subject and emits a (success, reason) pair. Disposing the returned Observable also
 * drops the entry.
 */
package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File

internal object SuperAppDownloadUtils {

    private val downloadSubjects = HashMap<Long, PublishSubject<Pair<Boolean, Int>>>()

    fun notifyDownloadCompleted(id: Long, result: Pair<Boolean, Int>) {
        // Emits once without completing; an id with no registered subject is ignored.
        downloadSubjects.remove(id)?.onNext(result)
    }

    fun downloadFile(
        context: Context,
        url: String,
        filename: String
    ): Observable<Pair<Boolean, Int>> {
        @Suppress("DEPRECATION")
        val downloadsDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Names that escape Downloads, such as ../x, are rejected before anything is enqueued.
        if (!isInsideDirectory(downloadsDirectory, filename)) {
            return Observable.error(IllegalArgumentException("Invalid file name"))
        }
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.allowScanningByMediaScanner()
        val subject = PublishSubject.create<Pair<Boolean, Int>>()

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // Without a DownloadManager the subject is never registered, so the returned Observable
        // never emits.
        if (downloadManager != null) {
            val downloadId = downloadManager.enqueue(request)

            downloadSubjects[downloadId] = subject
            return subject.doOnDispose {
                removeDownloadSubject(downloadId)
            }
        }

        return subject
    }

    private fun removeDownloadSubject(id: Long) {
        downloadSubjects.remove(id)
    }

    private fun isInsideDirectory(directory: File, filename: String): Boolean {
        val base = directory.canonicalFile
        val target = File(base, filename).canonicalFile
        // Appending the separator stops a sibling such as Downloads2 from matching by prefix, and
        // it rejects a name that resolves to the directory itself.
        return target.path.startsWith(base.path + File.separator)
    }

    fun saveBase64(context: Context, base64: String, filename: String): Completable {
        // Nothing is written until subscription, and any thrown exception surfaces as onError.
        return Completable.fromCallable {
            saveBase64ToDownloads(
                context,
                filename,
                base64
            )
        }
    }

    private fun saveBase64ToDownloads(context: Context, filename: String, base64: String) {
        // From Android Q on, MediaStore creates the entry under the Downloads relative path;
        // earlier versions build a File path after the same containment check that downloadFile
        // uses.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            @Suppress("DEPRECATION")
            val downloadsDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!isInsideDirectory(downloadsDirectory, filename)) {
                throw IllegalStateException("Can't create file")
            }
            val file = File(downloadsDirectory, filename)
            Uri.fromFile(file)
        } ?: throw IllegalStateException("Can't create file")

        val contentResolver = context.contentResolver
        val outputStream = contentResolver.openOutputStream(uri)
        outputStream?.use {
            // Only the text after the last comma is decoded, so a data-URL prefix ending in a
            // comma is dropped; flag 0 is Base64.DEFAULT.
            it.write(Base64.decode(base64.split(",").last(), 0))
        } ?: throw IllegalStateException("Can't open file")
    }

}
