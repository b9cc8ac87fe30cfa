/*
 * Removes a fixed set of databases, shared preference files and encrypted session files from the
 * app's private storage.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.Context
import java.io.File

class DeleteUnusedDelegate(private val context: Context) {

    fun delete() {
        // Each deletion runs in its own runCatching, so an exception from one does not stop the
        // later ones, and no exception reaches the caller.
        runCatching { context.deleteDatabase("Sessions.db") }
        runCatching { context.deleteDatabase("keystorage.vk.db") }
        runCatching { context.deleteSharedPreferences("session_management_anonymous") }
        runCatching { context.deleteSharedPreferences("session_management_lite_v2") }
        runCatching { context.deleteSharedPreferences("encrypted_file_meta") }
        // These files are resolved against the app's private files directory.
        runCatching { File(context.filesDir, "encrypted_authorized_sessions.json").delete() }
        runCatching { File(context.filesDir, "encrypted_authorized_sessions.txt").delete() }
    }
}
