// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.profiler.systrace

import android.content.Context
import android.os.SystemClock
import android.util.Log

/**
 * Times one profiled section at a time: start, then commit (logs how long it took) or abort.
 */
object SystraceProfiler {

    private const val TAG = "SystraceProfiler"
    private var tag: String? = null
    private var startedAt = 0L

    @JvmStatic
    @Synchronized
    fun start(context: Context, tag: String, durationMs: Long) {
        this.tag = tag
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun commit(suffix: String? = null) {
        val current = tag ?: return
        Log.d(TAG, "$current${suffix?.let { "_$it" } ?: ""}: ${SystemClock.elapsedRealtime() - startedAt} ms")
        tag = null
    }

    @JvmStatic
    @Synchronized
    fun abort() {
        tag = null
    }
}
