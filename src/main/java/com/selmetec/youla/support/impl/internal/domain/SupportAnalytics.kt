/*
 * Contract for reporting the two support events: choosing a support service and opening support.
 */
package com.selmetec.youla.support.impl.internal.domain

interface SupportAnalytics {
    fun chooseSupport(supportAnalyticsData: SupportAnalyticsData)

    fun openSupport(supportAnalyticsData: SupportAnalyticsData)
}
