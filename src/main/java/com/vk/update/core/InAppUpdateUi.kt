/*
 * Callbacks the manager uses to show download, progress, install and error states; the click
 * lambdas carry the user's choice back to it.
 */
package com.vk.update.core

interface InAppUpdateUi {
    val permissionsRationaleRes: Int

    fun showDownloading(
            bytesDownloaded: Long,
            bytesToDownload: Long
    )

    fun showDownload(
            onStartDownloadClick: () -> Unit,
            onPostponeDownloadClick: () -> Unit
    )

    fun showInstallError(error: Throwable)

    fun showDownloadError(error: Throwable, onRetryDownloadClick: () -> Unit)

    fun showInstall(
            onStartInstallClick: () -> Unit
    )
}
