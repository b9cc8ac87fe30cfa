/*
 * Records the "s_feed" performance trace. The first start on an instance is tagged launch and
 * every later one p2r, and the outcome is stored as a success attribute.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.base.performance.PerformanceManager
import java.util.concurrent.atomic.AtomicBoolean

class FeedLoadingTracker(
    private val performanceManager: PerformanceManager
) {
    /**
     * Flipped to false by the first startTrace call.
     */
    private var launchFlag = AtomicBoolean(true)

    @Synchronized
    fun setResult(isSuccess: Boolean) {
        performanceManager.putAttributes(
            "s_feed",
            mapOf("success" to isSuccess.toString())
        )
    }

    @Synchronized
    fun startTrace() {
        val type = if (launchFlag.getAndSet(false)) {
            "launch"
        } else {
            "p2r"
        }
        performanceManager.startTrace(
            "s_feed",
            mapOf("type" to type)
        )
    }

    @Synchronized
    fun stopTrace() {
        performanceManager.stopTrace("s_feed")
    }

}
