/*
 * Rating-dialog events; cancel and close share the close_rate action, close adds a LATER or NEVER
 * reason, and negative carries the rate.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Action

interface AnalyticsRate {
    enum class CloseRateReason {
        LATER, NEVER
    }

    @Action(name = "close_rate")
    fun cancel()
    @Action(name = "close_rate")
    fun close(reason: CloseRateReason)
    @Action(name = "negative_rate")
    fun negative(rate: Int)
    @Action(name = "positive_rate")
    fun positive()
}
