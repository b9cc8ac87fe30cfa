/*
 * Wraps the "s_feed" trace: startTrace tags it with a type, setResult adds a success attribute and
 * stopTrace ends it. All three methods are synchronized on the instance.
 */
package com.selmetec.youla.performance

import java.util.concurrent.atomic.AtomicBoolean

class FeedLoadingTracker(private val performanceManager: PerformanceManager) {
    /**
     * getAndSet(false) makes only the first startTrace of this instance report launch, and every
     * later one reports p2r.
     */
    private var isLaunchRef = AtomicBoolean(true)

    @Synchronized
    fun startTrace() {
        val attrs = mapOf(
            EVENT_TYPE_KEY to (if (isLaunchRef.getAndSet(false)) EVENT_TYPE_LAUNCH_VALUE else EVENT_TYPE_P2R_VALUE)
        )
        performanceManager.startTrace(CODE, attrs)
    }

    @Synchronized
    fun setResult(isSuccess: Boolean) {
        performanceManager.putAttributes(CODE, mapOf(RESULT_KEY to isSuccess.toString()))
    }

    @Synchronized
    fun stopTrace() {
        performanceManager.stopTrace(CODE)
    }

    private companion object {
        private const val CODE = "s_feed"
        private const val EVENT_TYPE_KEY = "type"
        private const val EVENT_TYPE_LAUNCH_VALUE = "launch"
        private const val EVENT_TYPE_P2R_VALUE = "p2r"
        private const val RESULT_KEY = "success"

    }
}
