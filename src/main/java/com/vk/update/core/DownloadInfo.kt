/*
 * Holds downloaded and total byte counts; EMPTY is 0 of -1.
 */
package com.vk.update.core

data class DownloadInfo(
    val bytesDownloaded: Long,
    val bytesToDownload: Long,
) {
    companion object {
        val EMPTY = DownloadInfo(0, -1)
    }
}
