// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.crash.report

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Non-fatal errors and log lines; written to the Android log under "Tracer".
 */
object TracerCrashReport {

    private const val TAG = "Tracer"
    private val keyValues = ConcurrentHashMap<String, String>()

    /** The keys set so far (the crash report's tags). */
    @JvmStatic
    val keys: List<String> get() = keyValues.keys.toList()

    internal fun putKey(key: String, value: String) {
        keyValues[key] = value
    }

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun report(throwable: Throwable, issueKey: String? = null) {
        Log.w(TAG, issueKey ?: "non-fatal", throwable)
    }
}
