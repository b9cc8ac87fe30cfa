/*
 * Times how long each widget stays tracked and reports the duration through its count. start
 * stores a start time per widget, and finish removes it and reports only durations above threshold
 * milliseconds. A finish without a prior start does nothing.
 */
package ru.albenix.amru.utils.analytics

import java.io.Serializable
import java.util.HashMap
import kotlin.math.ceil
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.TimeProvider

class WidgetTimeTracker @JvmOverloads constructor(
    val threshold: Long,
    val useOverlap: Boolean,
    val log: Log = Registry.registry().provideDebugLog("Time analytics"),
    val timeProvider: TimeProvider = Registry.registry().timeProvider
) : Serializable {
    private val trackMap = HashMap<AnalyticsTimeWidget, Long>()

    fun start(analyticsWidget: AnalyticsTimeWidget) {
        // Without useOverlap a repeated start keeps the first time; with it the clock restarts.
        if (trackMap[analyticsWidget] != null && !useOverlap) return
        trackMap[analyticsWidget] = timeProvider.currentMs
    }

    fun finish(analyticsWidget: AnalyticsTimeWidget) {
        if (analyticsWidget !in trackMap.keys) return
        val current = timeProvider.currentMs
        val start = trackMap.remove(analyticsWidget)
        val time = current - start!!

        // Rounds up: 1001 ms reports 2 s, and 3000 ms reports 3 s.
        if (time > threshold) track(analyticsWidget, ceil(time / 1000.0).toLong())
    }

    private fun track(analyticsWidget: AnalyticsTimeWidget, timeInSeconds: Long) {
        log.log("Tracked widget ${analyticsWidget.javaClass.simpleName} with time $timeInSeconds sec")
        analyticsWidget.count(timeInSeconds)
    }
}
