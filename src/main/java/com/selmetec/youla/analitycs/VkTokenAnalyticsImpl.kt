/*
 * Reports the three outcomes of exchanging a VK token: sent, succeeded and failed. Each builds a
 * vk_connect/token_exchange event and differs only in its action string.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics

import javax.inject.Inject

internal class VkTokenAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), VkTokenAnalytics {

    override fun exchangeVkTokenSend() {
        // Each call builds a fresh event and queues it at once; there is no shared state between
        // the three methods.
        val eventType = action(
            createYTrackerEvent("vk_connect", "token_exchange"),
            "exchange_send"
        )

        queueYTrackerEvent(eventType)
    }

    override fun exchangeVkTokenSuccessEvent() {
        val eventType = action(
            createYTrackerEvent("vk_connect", "token_exchange"),
            "exchange_success"
        )

        queueYTrackerEvent(eventType)
    }

    override fun exchangeVkTokenFailedEvent() {
        val eventType = action(
            createYTrackerEvent("vk_connect", "token_exchange"),
            "exchange_failure"
        )

        queueYTrackerEvent(eventType)
    }
}
