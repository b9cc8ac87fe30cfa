// Stand-in for the maker's log library settings (com.vk.log.settings.LoggerSettings), from its callers: what the builder was given.
package com.vk.log.settings

import android.content.SharedPreferences

class LoggerSettings private constructor(
    val captureOnDemand: Boolean,
    val needArchive: Boolean,
    val fileSettings: FileSettings?,
    val logcatSettings: LogcatSettings?,
    val chunkSettings: ChunkSettings?,
    val threadDumpEnabled: Boolean,
    val preferences: SharedPreferences?,
) {
    class Builder {
        private var captureOnDemand = false
        private var needArchive = false
        private var fileSettings: FileSettings? = null
        private var logcatSettings: LogcatSettings? = null
        private var chunkSettings: ChunkSettings? = null
        private var threadDumpEnabled = false
        private var preferences: SharedPreferences? = null

        fun captureOnDemand(value: Boolean) = apply { captureOnDemand = value }
        fun needArchive(value: Boolean) = apply { needArchive = value }
        fun setOutputSettings(settings: FileSettings) = apply { fileSettings = settings }
        fun setLogcatSettings(settings: LogcatSettings) = apply { logcatSettings = settings }
        fun setChunkSettings(settings: ChunkSettings) = apply { chunkSettings = settings }
        fun setThreadDumpEnabled(value: Boolean) = apply { threadDumpEnabled = value }
        fun setSharedPreferences(prefs: SharedPreferences) = apply { preferences = prefs }

        fun build() = LoggerSettings(captureOnDemand, needArchive, fileSettings, logcatSettings, chunkSettings, threadDumpEnabled, preferences)
    }
}
