/*
 * Builds a Runnable that deletes three cached data files in the app's files directory, runs that
 * deletion only once and records it in a private preferences file.
 */
package com.selmetec.youla.util

import android.app.Application
import android.content.Context
import java.io.File
import javax.inject.Inject

class GoogleWorkAroundFactory @Inject constructor(private val app: Application) {
    /**
     * Deletes the cached SDK data files once and marks this in shared preferences.
     */
    fun fix_154855417() = Runnable {
        try {
            val prefs = app.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // Once the flag exists, every later run returns here without touching any file.
            if (prefs.contains("fixed")) return@Runnable
            val zoomFile = File(app.filesDir, "ZoomTables.data")
            val clientParams = File(app.filesDir, "SavedClientParameters.data.cs")
            val serverParams = File(
                    app.filesDir,
                    "DATA_ServerControlledParametersManager.data.v1." + app.packageName
            )
            zoomFile.delete()
            clientParams.delete()
            serverParams.delete()
            // The flag is set even when a file was missing, since delete results are not checked.
            // An exception before this line leaves the flag unset, so a later run tries again.
            prefs.edit().putBoolean("fixed", true).apply()
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
