// Stand-in for the maker's SuperApp SDK start-time trackers (com.vk.superapp.perf.time.SuperAppKitPerformanceRouter): each tracker
// measures from begin() to end(); the figures stay local.
package com.vk.superapp.perf.time

import android.content.Context
import android.os.SystemClock

object SuperAppKitPerformanceRouter {

    class TimeTracker internal constructor(val name: String) {
        @Volatile
        private var beginAt: Long = 0L

        @Volatile
        var lastDurationMs: Long = -1L
            private set

        fun begin() {
            beginAt = SystemClock.elapsedRealtime()
        }

        fun end(context: Context?) {
            if (beginAt != 0L) lastDurationMs = SystemClock.elapsedRealtime() - beginAt
            beginAt = 0L
        }
    }

    private val initTracker = TimeTracker("init")
    private val vkPayCheckoutTracker = TimeTracker("vk_pay_checkout")
    private val fastLoginButtonTracker = TimeTracker("fast_login_button")

    fun initTimeTracker(): TimeTracker = initTracker
    fun vkPayCheckoutTracker(): TimeTracker = vkPayCheckoutTracker
    fun fastLoginButtonTracker(): TimeTracker = fastLoginButtonTracker
}
