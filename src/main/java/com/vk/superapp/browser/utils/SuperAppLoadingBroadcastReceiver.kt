/*
 * Turns DownloadManager completion broadcasts into results for SuperAppDownloadUtils. onReceive
 * looks up the finished download by its id, and handleDownloadCursor reads the status. Success is
 * reported as (true, 0) and failure as (false, reason), while other statuses report nothing.
 * runCatching swallows every error.
 */
package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils

class SuperAppLoadingBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        runCatching {
            when {
                TextUtils.equals(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE,
                    intent.action
                ) -> {
                    var cursor: Cursor? = null
                    // Without extras this returns from onReceive before any query is made.
                    val extras = intent.extras ?: return
                    try {
                        val query = DownloadManager.Query()
                        query.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID))
                        val dm =
                            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        cursor = dm.query(query)
                        if (cursor.moveToFirst()) {
                            handleDownloadCursor(cursor)
                        }
                    } finally {
                        // Closing is wrapped so that a close failure cannot escape the finally
                        // block.
                        cursor?.runCatching { close() }
                    }
                }
                else -> {
                    // pass
                }
            }
        }
    }

    private fun handleDownloadCursor(cursor: Cursor) {
        // getColumnIndexOrThrow throws on a missing column, and the outer runCatching in onReceive
        // absorbs that exception.
        val crLong: (String)-> Long = { cursor.getLong(cursor.getColumnIndexOrThrow(it)) }
        val crInt: (String)-> Int = { cursor.getInt(cursor.getColumnIndexOrThrow(it)) }
        val downloadId = crLong(DownloadManager.COLUMN_ID)
        when (crInt(DownloadManager.COLUMN_STATUS)) {
            DownloadManager.STATUS_SUCCESSFUL -> SuperAppDownloadUtils.notifyDownloadCompleted(downloadId, Pair(true, 0))
            DownloadManager.STATUS_FAILED -> {
                val reason = crInt(DownloadManager.COLUMN_REASON)
                SuperAppDownloadUtils.notifyDownloadCompleted(downloadId, Pair(false, reason))
            }
        }
    }

}
