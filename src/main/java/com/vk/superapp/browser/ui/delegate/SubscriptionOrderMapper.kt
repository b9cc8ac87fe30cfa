/*
 * Wraps a subscription-creation result in a SubscriptionOrder, as a singleton Function1 that can
 * be handed directly to a map operation.
 */
package com.vk.superapp.browser.ui.delegate

import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult
import com.vk.superapp.browser.ui.SubscriptionOrder

internal object SubscriptionOrderMapper : Function1<CreateSubscriptionResult, SubscriptionOrder> {
    override fun invoke(createSubscriptionResult: CreateSubscriptionResult): SubscriptionOrder =
        SubscriptionOrder(createSubscriptionResult)
}
