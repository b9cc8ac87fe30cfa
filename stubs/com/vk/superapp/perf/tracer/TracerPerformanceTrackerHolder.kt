// Stand-in for the maker's SuperApp SDK performance tracing holder (com.vk.superapp.perf.tracer.TracerPerformanceTrackerHolder):
// keeps the start time of each open trace and drops it when the trace ends; it sends nothing anywhere.
package com.vk.superapp.perf.tracer

import android.os.SystemClock
import ru.ok.tracer.lite.TracerLite
import java.util.concurrent.ConcurrentHashMap

object TracerPerformanceTrackerHolder {

    private var tracer: TracerLite? = null
    private val started = ConcurrentHashMap<TrackerKey, Long>()

    fun init(tracer: TracerLite) {
        this.tracer = tracer
    }

    fun beginTracking(key: TrackerKey) {
        started[key] = SystemClock.elapsedRealtime()
    }

    /** Ends the trace; returns its length in milliseconds, or null when it was never begun. */
    fun finishTracking(key: TrackerKey): Long? =
        started.remove(key)?.let { SystemClock.elapsedRealtime() - it }
}
