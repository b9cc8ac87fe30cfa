/*
 * Queues wallet document downloads into the public Downloads directory through the system download
 * service. Both public methods derive a file name from the URL and hand it to enqueueDownload.
 * That method builds the request, copies the headers prepared for the URL and enqueues it. The
 * system service is looked up lazily, at most once per instance.
 */
package com.selmetec.youla.wallet.common.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.activity.WalletActivity
import com.selmetec.youla.webview.domain.WebParamsProvider
import javax.inject.Inject

/**
 * Менеджер по скачиванию документов кошелька.
 * Делегирует скачивание системному [DownloadManager] и передаёт хедеры из [WebParamsProvider], кроме хедера Authorization.
 */
class WalletDownloadManager @Inject constructor(
    private val activity: WalletActivity,
    private val webParamsProvider: WebParamsProvider,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Null when the service cannot be obtained or is not a DownloadManager; enqueueDownload then
     * returns false and nothing is queued.
     */
    private val downloadManager: DownloadManager? by lazy {
        activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    fun downloadBill(url: String) {
        // Takes the text after the last slash, so ".../bills/123" gives "123", saved as
        // Downloads/bill/123.pdf. A URL with no slash is used whole.
        val fileName = url.substringAfterLast("/")
        enqueueDownload(url, "bill/$fileName.pdf", fileName)
    }

    fun downloadClosingDocument(url: String) {
        // Unlike downloadBill, any query string is excluded from the name, and a URL without path
        // segments queues nothing. The file lands in the Downloads root under that name.
        val fileName = Uri.parse(url).lastPathSegment ?: return
        enqueueDownload(url, fileName, fileName)
    }

    private fun enqueueDownload(url: String, fileStorePath: String, title: String): Boolean = downloadManager?.run {
        val prepareAttrs = webParamsProvider.prepareLoadUrl(url)
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileStorePath
            )
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDescription(resourceProvider.getString(R.string.wallet_download_bill_notification_description))
            .setTitle(title)
        // Header names are matched exactly, so only a header spelled "Authorization" in this case
        // is dropped; every other prepared header is copied.
        prepareAttrs.second
            .filterNot { it.key == "Authorization" }
            .forEach { (title, value) ->
                request.addRequestHeader(title, value)
            }
        enqueue(request)
        // True means the request was handed to the system; both public callers ignore this result.
        return true
    } ?: false
}
