/*
 * Times the user profile load as one performance trace, `s_user_profile`. `isTraceStarted` turns
 * repeated `startTrace` calls into no-ops, and a `stopTrace` without a prior start does nothing.
 * Both methods are synchronized, so the flag and the trace calls stay in step across threads.
 */
package com.selmetec.youla.features.user_profile.domain

import com.selmetec.youla.base.performance.PerformanceManager
import dagger.Reusable
import javax.inject.Inject

@Reusable
class UserProfileTracker @Inject constructor(
    private val performanceManager: PerformanceManager
) {
    private var isTraceStarted = false

    @Synchronized
    fun startTrace() {
        if (isTraceStarted.not()) {
            performanceManager.startTrace(TRACE_NAME)
            isTraceStarted = true
        }
    }

    @Synchronized
    fun stopTrace(isSuccessLoading: Boolean) {
        if (isTraceStarted) {
            // The result is attached as the string "true" or "false" before the trace stops, so it
            // is recorded on this trace.
            performanceManager.putAttributes(TRACE_NAME, mapOf(KEY_IS_SUCCESS to isSuccessLoading.toString()))
            performanceManager.stopTrace(TRACE_NAME)
            isTraceStarted = false
        }
    }

    companion object {
        private const val TRACE_NAME = "s_user_profile"
        private const val KEY_IS_SUCCESS = "success"
    }
}
