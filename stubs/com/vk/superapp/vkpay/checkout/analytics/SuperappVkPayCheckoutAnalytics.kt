// Stand-in for the maker's SuperApp SDK VK Pay checkout analytics (com.vk.superapp.vkpay.checkout.analytics.SuperappVkPayCheckoutAnalytics): holds the event context, sends nothing.
package com.vk.superapp.vkpay.checkout.analytics

import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.checkout.domain.Statused
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData

class SuperappVkPayCheckoutAnalytics {
    val analyticsHolder = AnalyticsHolder()

    /** Events of the checkout flow; the stand-in records nothing. */
    fun track(eventType: SchemeStat.TypeVkPayCheckoutItem.EventType) = Unit

    /** What the next events are about: the listed methods, the chosen one and the last result. */
    class AnalyticsHolder {
        var paymentMethods: List<PayMethodData> = emptyList()
            private set
        var selectedMethod: PayMethodData? = null
            private set
        var result: Statused? = null
            private set

        fun setPaymentMethodsProvider(methods: List<PayMethodData>) { paymentMethods = methods }
        fun setSelectedMethodProvider(method: PayMethodData?) { selectedMethod = method }
        fun setResultProvider(statused: Statused?) { result = statused }
    }
}
