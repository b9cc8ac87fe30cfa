/*
 * Sets up the shared logging library once per process and shares its archived log through the
 * system share sheet. initLogger must run first: it stores the context that the callback and
 * header builder read, builds the file, logcat and chunk settings, then chooses output targets
 * from a saved preference. When archiving finishes, loggerCallback either shows an error toast on
 * the UI thread or passes the archive path to shareLog, which wraps the file in a content URI and
 * opens a chooser.
 */
package com.vk.superapp.logs

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.vk.log.L
import com.vk.log.LoggerOutputTarget
import com.vk.log.settings.ChunkSettings
import com.vk.log.settings.FileSettings
import com.vk.log.settings.HeaderFileBuilder
import com.vk.log.settings.LogcatSettings
import com.vk.log.settings.LoggerSettings
import com.vk.superapp.R
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.ThreadUtils
import java.io.File

public object SuperappLogger {

    /**
     * Assigned in initLogger; reading it before that throws because the property is still
     * uninitialized.
     */
    private lateinit var appContext: Context

    private val loggerCallback = object : L.Callback {

        override fun onLoggerArchivingComplete(path: String, isSuccess: Boolean) {
            // A failed archive only produces a toast, which is posted to the UI thread.
            if (!isSuccess) {
                ThreadUtils.runUiThread {
                    showSendLogsError()
                }
                return
            }
            // On success the archive is shared from the same thread the callback ran on.
            shareLog(path)
        }

        private fun showSendLogsError() {
            Toast.makeText(appContext, R.string.vk_debug_send_logs_error, Toast.LENGTH_SHORT)
                .show()
        }

        override fun onLoggerCaptureComplete(path: String) {
        }

        // Always reports storage access as granted.
        override fun onLoggerCheckStoragePermissions(): Boolean {
            return true
        }
    }

    private fun shareLog(path: String) {
        val intent = Intent(Intent.ACTION_SEND)

        // If the archive file is missing, nothing is shared and no message is shown.
        if (File(path).exists()) {
            val file =
                FileProvider.getUriForFile(
                    appContext,
                    appContext.applicationInfo.packageName + ".vk.superappkit.provider",
                    File(path)
                )
            intent.type = "application/zip"
            intent.putExtra(Intent.EXTRA_STREAM, file)
            val chooser = Intent.createChooser(
                intent,
                appContext.getString(com.vk.superapp.browser.R.string.vk_apps_share)
            )
            // The flags are distinct single bits, so adding them equals a bitwise or; NEW_TASK
            // lets the chooser start from a context that may not be an Activity, and the read
            // grant lets the receiving app open the URI.
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION + Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(chooser)
        }
    }

    private fun buildUidHeader(): List<Pair<String, String>> {
        // Reads the user id when invoked, so the header reflects the account signed in at that
        // moment.
        return listOf("UID_USER:" to superappAuth.getAuth().userId.toString())
    }

    private fun requireAppContext() = appContext

    public fun initLogger(
        context: Context,
        appId: String,
        appVersion: String,
        externalDir: File,
        enableExtendedLogs: Boolean
    ) {
        // The context is stored before the initialized check, so a repeated call still replaces it
        // even though no other setup is redone.
        appContext = context
        val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        if (L.isInitialized()) return

        val externalDirPath = externalDir.absolutePath
        // For example, "/data/files/" becomes "/data/files/sak_logs"; trimming the slash avoids a
        // double separator.
        val logDir = externalDirPath.trimEnd('/') + "/sak_logs"
        // mkdir creates only the last directory, and its false result is ignored.
        File(logDir).mkdir()
        val headerFileBuilder: HeaderFileBuilder =
            HeaderFileBuilder.DefaultHeaderFileBuilder(
                { buildUidHeader() },
                { requireAppContext() })
                .add("VERSIONS:", appVersion)
        val fileSettings = FileSettings(
            begin = appId,
            logDir = logDir,
            headerBuilderFile = headerFileBuilder,
            outputLogFileTitle = "SuperappKit.log",
            outputLogUpFileTitle = "SuperappKit.logup.zip"
        )
        L.initialize(
            LoggerSettings.Builder()
                .captureOnDemand(true)
                .needArchive(true)
                .setOutputSettings(fileSettings)
                .setLogcatSettings(
                    LogcatSettings(
                        customBufferLines = 0,
                        maxStringLogLength = 0,
                        filterMask = 0,
                        logAutomateWatcherBufferSize = 1024 * 256,
                        delayMs = 7
                    )
                )
                .setChunkSettings(ChunkSettings(maxChunksInDir = 2, chunkLimitSizeBytes = 128 * 1024))
                .setThreadDumpEnabled(false)
                .setSharedPreferences(preferences)
                .build(), loggerCallback
        )

        // The preference defaults to true, so file logging is on until it is switched off;
        // enableExtendedLogs adds console and logcat output on top of the ring file.
        val firstLogging = preferences.getBoolean("superapp_dbg_log_to_file", true)
        if (firstLogging) {
            if (enableExtendedLogs) {
                L.setOutputTargets(
                    arrayListOf(
                        LoggerOutputTarget.RING_FILE,
                        LoggerOutputTarget.CONSOLE,
                        LoggerOutputTarget.LOGCAT
                    )
                )
            } else {
                L.setOutputTargets(arrayListOf(LoggerOutputTarget.RING_FILE))
            }
        } else {
            // With the preference off, all output targets are cleared.
            L.setOutputTargets(LoggerOutputTarget.makeEmptyTargets())
        }
    }
}
