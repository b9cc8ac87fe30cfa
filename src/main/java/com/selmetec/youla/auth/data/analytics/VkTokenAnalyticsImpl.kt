/*
 * Reports the start, success and failure of a VK token exchange. Each is a custom action on the
 * "vk_connect" category and token_exchange screen with no payload, and the three methods differ
 * only in the action name.
 */
package com.selmetec.youla.auth.data.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

/**
 * Screen name shared by all three events.
 */
private const val VK_TOKEN_EXCHANGE = "token_exchange"

class VkTokenAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), VkTokenAnalytics {

    override fun exchangeVkTokenSend() {
        queueYTrackerEvent(action(createYTrackerEvent("vk_connect", VK_TOKEN_EXCHANGE), "exchange_send"))
    }

    override fun exchangeVkTokenSuccessEvent() {
        queueYTrackerEvent(action(createYTrackerEvent("vk_connect", VK_TOKEN_EXCHANGE), "exchange_success"))
    }

    override fun exchangeVkTokenFailedEvent() {
        queueYTrackerEvent(action(createYTrackerEvent("vk_connect", VK_TOKEN_EXCHANGE), "exchange_failure"))
    }
}
