/*
 * Tracks a marker file in the app's files directory. One call reports whether that file exists
 * with some content, and the other deletes it; both swallow any exception.
 */
package com.vk.trustedhash.util

import android.content.Context

import java.io.File

object TrustedHashUtils {
    const val SOURCE_NAME = "trusted_hashes"
    const val BACKUP_POST_PROCESSING_FILE = "onRestoreFinished2"

    fun clearBackupFlowInfo(context: Context) {
        runCatching { File(context.filesDir, BACKUP_POST_PROCESSING_FILE).delete() }
    }

    fun fromBackupFlow(context: Context): Boolean {
        val file = File(context.filesDir, BACKUP_POST_PROCESSING_FILE)
        // An existing but empty file counts as false, and any thrown exception also yields false.
        return runCatching { file.exists() && file.length() > 0L }
            .getOrDefault(false)
    }
}
