/*
 * Downloads files into the public Downloads folder and reports each download's result as a
 * (success, code) pair. downloadFile checks the file name and hands the request to the system
 * DownloadManager. It keeps a PublishSubject per download id, and notifyDownloadCompleted later
 * emits the outcome through that subject. saveBase64 decodes base64 text and writes the bytes to
 * Downloads itself. Both paths use the same check, which rejects names that resolve outside the
 * Downloads directory.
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
import java.io.IOException

/**
 * Util for working with downloads
 */
object DownloadUtils {

    /**
     * Pending downloads keyed by DownloadManager id. An entry leaves the map when its result is
     * delivered or its subscriber disposes, so a result that arrives after removal is dropped.
     */
    private val downloadSubjects = HashMap<Long, PublishSubject<Pair<Boolean, Int>>>()

    @Throws(IOException::class)
    private fun writeBase64File(context: Context, fileName: String, base64ImageData: String) {
        // On API 29 (Q) and later, the file is created as a MediaStore Downloads row. Older
        // versions write straight into the public Downloads directory, and only if the name passes
        // resolveInDownloads.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            context.contentResolver
                .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        } else {
            resolveInDownloads(fileName)?.let { Uri.fromFile(it) }
        }

        // A null uri throws "Can't create file" and a null stream throws "Can't open file". A null
        // uri means the insert failed or the name was rejected. Flag 0 is Base64.DEFAULT.
        uri?.let {
            context.contentResolver.openOutputStream(uri).let {
                if (it != null) {
                    it.use { stream -> stream.write(Base64.decode(base64ImageData, 0)) }
                } else {
                    throw IllegalStateException("Can't open file")
                }
            }
        } ?: throw IllegalStateException("Can't create file")
    }

    /**
     * Canonical paths remove "..", so "../x" resolves beside Downloads and fails the prefix test.
     * The appended separator also rejects a sibling such as "Downloads2", and "." because it
     * resolves to the directory itself.
     */
    private fun resolveInDownloads(fileName: String): File? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(dir, fileName)
        return try {
            val basePath = dir.canonicalFile.path
            if (file.canonicalFile.path.startsWith(basePath + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    fun downloadFile(context: Context, url: String, filename: String): Observable<Pair<Boolean, Int>> {
        // Rejected names fail here before anything is enqueued.
        if (resolveInDownloads(filename) == null) {
            return Observable.error(IllegalArgumentException("Invalid file name"))
        }
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.allowScanningByMediaScanner()
        val downloadSubject: PublishSubject<Pair<Boolean, Int>> = PublishSubject.create()
        val downloadmanager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // The subject can only be registered after enqueue returns its id. Disposing the returned
        // stream removes the entry.
        val observable = downloadmanager?.enqueue(request)?.let { downloadId ->
            downloadSubjects[downloadId] = downloadSubject
            downloadSubject.doOnDispose {
                removeDownloadSubject(downloadId)
            }
        }
        return observable ?: downloadSubject
    }

    private fun removeDownloadSubject(downloadId: Long) {
        downloadSubjects.remove(downloadId)
    }

    /**
     * Removing before emitting means each id delivers at most once; ids with no entry are ignored.
     */
    fun notifyDownloadCompleted(downloadId: Long, result: Pair<Boolean, Int>) {
        downloadSubjects.remove(downloadId)?.onNext(result)
    }

    /**
     * Saving base64 data
     * to android downloads folder
     */
    fun saveBase64(context: Context, base64ImageData: String, filename: String): Completable {
        // The write runs on subscription, and an IOException or IllegalStateException reaches
        // onError.
        return Completable.fromCallable {
            writeBase64File(
                context = context,
                fileName = filename,
                base64ImageData = base64ImageData
            )
        }
    }

}
