/*
 * Receives DownloadManager completion broadcasts and looks up the finished download's row by id.
 * It forwards (true, 0) on success, or (false, reason code) on failure, to
 * DownloadUtils.notifyDownloadCompleted, which completes the matching downloadFile stream. Any
 * exception while reading is swallowed.
 */
package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.text.TextUtils

class LoadingBroadcastReceiver : BroadcastReceiver() {

    private fun reportDownloadStatus(cursor: Cursor) {
        val downloadId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
        val columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
        // Only successful and failed statuses are reported; any other status leaves the subscriber
        // waiting.
        when (cursor.getInt(columnIndex)) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                DownloadUtils.notifyDownloadCompleted(downloadId, Pair(true, 0))
            }
            DownloadManager.STATUS_FAILED -> {
                val reasonColumnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)
                DownloadUtils.notifyDownloadCompleted(downloadId, Pair(false, cursor.getInt(reasonColumnIndex)))
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val action = intent.action
            if (!TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, action)) {
                return
            }
            // Returns when extras are missing; if only the key is absent, Bundle.getLong yields 0.
            val downloadId = intent.extras?.getLong(DownloadManager.EXTRA_DOWNLOAD_ID) ?: return

            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor: Cursor = dm.query(query)

            // The cursor is closed in finally even if reading a column throws.
            try {
                if (cursor.moveToFirst()) {
                    reportDownloadStatus(cursor)
                }
            } finally {
                cursor.close()
            }
        } catch (e: Throwable) {
            // failures while reading the download status are ignored
        }
    }
}
