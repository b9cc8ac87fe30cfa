// Stand-in for the maker's SuperApp SDK VK Pay checkout entry (com.vk.superapp.vkpay.checkout.VkPayCheckout): the running checkout's settings, router, analytics and amounts; no payment is ever made (unpaid).
package com.vk.superapp.vkpay.checkout

import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.vkpay.checkout.analytics.SuperappVkPayCheckoutAnalytics
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.bottomsheet.VkPayCheckoutBottomSheetRouter
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig
import com.vk.superapp.vkpay.checkout.data.requireRepository

class VkPayCheckout private constructor(
    val config: VkPayCheckoutConfig,
    val router: VkCheckoutRouter,
) {
    val analytics = SuperappVkPayCheckoutAnalytics()
    val amountToPay: Int get() = requireRepository().amountToPay
    val transactionCurrency: String get() = requireRepository().transactionCurrency

    companion object {
        private var instance: VkPayCheckout? = null

        /** Starts a checkout with the given settings; it replaces any running one. */
        fun start(config: VkPayCheckoutConfig, router: VkCheckoutRouter = VkPayCheckoutBottomSheetRouter()) {
            instance = VkPayCheckout(config, router)
        }

        fun requireInstance(): VkPayCheckout = checkNotNull(instance) { "Checkout is not started" }

        val config: VkPayCheckoutConfig get() = requireInstance().config
        val router: VkCheckoutRouter get() = requireInstance().router

        fun logError(throwable: Throwable) {
            WebLogger.e(throwable)
        }
    }
}
