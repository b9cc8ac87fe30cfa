/*
 * Keeps the "s_user_profile" trace behind a synchronized flag, so only the first start and its
 * matching stop reach performanceManager. The stop records whether loading succeeded.
 */
package com.selmetec.youla.performance

import javax.inject.Inject

class UserProfileTracker @Inject constructor(private val performanceManager: PerformanceManager) {
    private var isTracing: Boolean = false

    @Synchronized
    fun startTrace() {
        if (!isTracing) {
            performanceManager.startTrace(CODE)
            isTracing = true
        }
    }

    @Synchronized
    fun stopTrace(isSuccessLoading: Boolean) {
        // A stop with no running trace is ignored, so success is written at most once per start.
        if (isTracing) {
            performanceManager.putAttributes(CODE, mapOf(
                SUCCESS_KEY to isSuccessLoading.toString()
            ))
            performanceManager.stopTrace(CODE)
            isTracing = false
        }
    }

    private companion object {
        private const val CODE = "s_user_profile"
        private const val SUCCESS_KEY = "success"
    }
}
