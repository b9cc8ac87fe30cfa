/*
 * Wraps a subscription-creation result in a SubscriptionOrder, as a stateless Function1 singleton
 * that can be passed straight to a map step.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult
import com.vk.superapp.browser.ui.SubscriptionOrder

internal object AlternateSubscriptionOrderMapper : Function1<CreateSubscriptionResult, SubscriptionOrder> {
    override fun invoke(createSubscriptionResult: CreateSubscriptionResult): SubscriptionOrder =
        SubscriptionOrder(createSubscriptionResult)
}
