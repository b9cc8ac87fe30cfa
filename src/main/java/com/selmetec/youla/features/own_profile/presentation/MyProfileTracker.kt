/*
 * Wraps one performance trace for the profile screen, tagged with whether the user is anonymous. A
 * flag guarded by the synchronized methods turns repeated starts or stops into no-ops, so only a
 * start followed by a stop records a trace.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.base.performance.PerformanceManager
import javax.inject.Inject

class MyProfileTracker @Inject constructor(
        private val performanceManager: PerformanceManager
) {
    private var isTrackStarted = false

    @Synchronized
    fun startTrace(isAnon: Boolean) {
        if (!isTrackStarted) {
            performanceManager.startTrace(TRACE_NAME)
            performanceManager.putAttributes(TRACE_NAME, mapOf(
                    ANON_ATTRIBUTE to isAnon.toString()
            ))
            isTrackStarted = true
        }
    }

    @Synchronized
    fun stopTrace() {
        if (isTrackStarted) {
            performanceManager.stopTrace(TRACE_NAME)
            isTrackStarted = false
        }
    }

    companion object {
        private const val TRACE_NAME = "s_my_profile"
        private const val ANON_ATTRIBUTE = "anon"
    }
}
