/*
 * Times one "l_adv" trace from the first startTrace until stopTrace has been called twice. reset
 * closes a trace that is still open and rearms the counter and flags for a new round. All three
 * methods are synchronized on the instance, so the counter and both flags change together.
 */
package com.selmetec.youla.performance

import java.util.Collections
import javax.inject.Inject

class AdTracker @Inject constructor(
    private val performanceManager: PerformanceManager
) {
    /**
     * Number of stopTrace calls still needed before the trace ends, counting down from 2.
     */
    private var adsCount = 2
    private var isTracking = false
    private var isTrackingFinished = false

    @Synchronized
    fun startTrace() {
        if (!isTracking) {
            isTracking = true
            performanceManager.startTrace("l_adv", null)
        }
    }

    @Synchronized
    fun stopTrace() {
        adsCount--
        if (adsCount == 0) {
            isTrackingFinished = true
            performanceManager.putAttributes("l_adv", Collections.singletonMap("count", 2.toString()))
            performanceManager.stopTrace("l_adv")
        }
    }

    @Synchronized
    fun reset() {
        // Closes only a trace that was started and not already closed by stopTrace, with the same
        // count attribute.
        if (isTracking && !isTrackingFinished) {
            performanceManager.putAttributes("l_adv", Collections.singletonMap("count", 2.toString()))
            performanceManager.stopTrace("l_adv")
        }

        adsCount = 2
        isTracking = false
        isTrackingFinished = false
    }
}
