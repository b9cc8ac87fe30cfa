/*
 * Reports the three stages of a VK token exchange.
 */
package com.selmetec.youla.auth.data.analytics

interface VkTokenAnalytics {
    fun exchangeVkTokenSend()
    fun exchangeVkTokenSuccessEvent()
    fun exchangeVkTokenFailedEvent()
}
