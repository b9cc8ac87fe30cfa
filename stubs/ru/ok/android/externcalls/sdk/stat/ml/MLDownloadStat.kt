// Stand-in for the calls SDK's statistics of ML model downloads: a model is ready to use, with its version and download time. Sends nothing.
package ru.ok.android.externcalls.sdk.stat.ml

class MLDownloadStat {
    fun readyToUse(version: Long, downloadDurationMs: Long) {
    }
}
