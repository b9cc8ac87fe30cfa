/*
 * Opens a file referenced by a URL in an external viewer, first saving it to the public Downloads
 * folder under the URL's last path segment. openOrDownload checks the name and asks for storage
 * permission below API 34. downloadAndOpen then picks a pipeline whose (Boolean, Int) emissions
 * reach openDownloadedFile, which launches an ACTION_VIEW intent on a FileProvider URI.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.startActivityWithNewTaskFlag
import com.vk.core.util.OsUtil
import com.vk.permission.PermissionHelper
import com.vk.permission.R
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Observable
import java.io.File

object FileViewerUtils {
    /**
     * Acts only when the pair's first value is true; the Int is ignored here. Nothing is launched
     * if no installed app can handle the intent.
     */
    private fun openDownloadedFile(context: Context, fileUri: Uri, fileUrl: String, status: Pair<Boolean, Int>) {
        if (status.first) {
            val mimeType = getMimeType(fileUrl)
            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(fileUri, mimeType)
            }

            if (viewIntent.resolveActivity(context.packageManager) != null) {
                context.startActivityWithNewTaskFlag(viewIntent)
            }
        }
    }

    private fun downloadAndOpen(fileName: String, context: Context, fileUrl: String) {
        val progressDue = 100
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, fileName)
        // Built before any download, so the URI points at the target path whether or not the file
        // exists yet.
        val fileUri = FileProvider.getUriForFile(context, BuildInfo.getFileProviderAuthority(), file)
        // A file already in Downloads is reused without downloading again. A string that is not a
        // valid URL is treated as base64 content, saved, then reported as (true, 100).
        val downloadPipeline = when {
            file.exists() -> Observable.just(Pair(true, progressDue))
            URLUtil.isValidUrl(fileUrl) -> SuperAppDownloadUtils.downloadFile(context, fileUrl, fileName)
            else -> SuperAppDownloadUtils.saveBase64(context, fileUrl, fileName)
                .andThen(Observable.just(Pair(true, progressDue)))
        }

        downloadPipeline.subscribe({ openDownloadedFile(context, fileUri, fileUrl, it) }, { WebLogger.e(it) })
    }

    fun getMimeType(url: String): String? {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        return fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    }

    fun openOrDownload(context: Context, url: String) {
        val fileName = Uri.parse(url).lastPathSegment
        // Stops on a missing or blank last segment, because that segment becomes the saved file's
        // name.
        if (fileName.isNullOrBlank()) return

        if (OsUtil.isAtLeastUpsideDownCake()) {
            downloadAndOpen(fileName, context, url)
        } else {
            PermissionHelper.checkAndRequestPermissionsWithCallback(
                context,
                PermissionHelper.getStoragePermissions(),
                R.string.vk_permissions_storage,
                R.string.vk_permissions_storage,
                { downloadAndOpen(fileName, context, url) }
            )
        }
    }
}
