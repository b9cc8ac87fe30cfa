/*
 * Measures ad loading as one performance trace named l_adv: the first startTrace opens it and the
 * fourth stopTrace closes it, while reset closes a still-running trace early and rearms the
 * counters. All three methods are synchronized, so the flags and counter change together.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.base.performance.PerformanceManager
import java.util.Collections
import javax.inject.Inject

class AdTracker @Inject constructor(private val performanceManager: PerformanceManager) {
    private var traceStarted = false
    private var traceStopped = false
    private var pendingStops = AD_COUNT

    @Synchronized
    fun reset() {
        if (traceStarted && !traceStopped) {
            performanceManager.putAttributes("l_adv", Collections.singletonMap("count", AD_COUNT.toString()))
            performanceManager.stopTrace("l_adv")
        }

        pendingStops = AD_COUNT
        traceStarted = false
        traceStopped = false
    }

    @Synchronized
    fun startTrace() {
        if (!traceStarted) {
            traceStarted = true
            performanceManager.startTrace("l_adv", null)
        }
    }

    @Synchronized
    fun stopTrace() {
        // Example: four stopTrace calls take the count 4, 3, 2, 1, 0 and close the trace; later
        // calls push it negative and do nothing until reset.
        pendingStops--
        if (pendingStops == 0) {
            traceStopped = true
            performanceManager.putAttributes("l_adv", Collections.singletonMap("count", AD_COUNT.toString()))
            performanceManager.stopTrace("l_adv")
        }
    }

    companion object {
        private const val AD_COUNT = 4
    }
}
