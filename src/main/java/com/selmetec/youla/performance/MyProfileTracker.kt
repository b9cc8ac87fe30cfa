/*
 * Keeps the "s_my_profile" trace behind a synchronized flag, so a repeated start or stop is
 * ignored until the opposite call. The anon attribute is added right after the trace starts.
 */
package com.selmetec.youla.performance

import javax.inject.Inject

class MyProfileTracker @Inject constructor(private val performanceManager: PerformanceManager) {
    private var isTracing: Boolean = false

    @Synchronized
    fun startTrace(isAnon: Boolean) {
        if (!isTracing) {
            performanceManager.startTrace(CODE)
            performanceManager.putAttributes(CODE, mapOf(
                ANON_KEY to isAnon.toString()
            ))
            isTracing = true
        }
    }

    @Synchronized
    fun stopTrace() {
        if (isTracing) {
            performanceManager.stopTrace(CODE)
            isTracing = false
        }
    }

    private companion object {
        private const val CODE = "s_my_profile"
        private const val ANON_KEY = "anon"
    }
}
