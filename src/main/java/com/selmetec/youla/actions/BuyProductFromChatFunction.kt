/*
 * Identity mapping for order intents, passed to PaymentStep.exec. apply returns the given
 * OrderIntent unchanged.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.intent.OrderIntent

import io.reactivex.functions.Function

internal object BuyProductFromChatFunction : Function<OrderIntent, OrderIntent> {

    override fun apply(intent: OrderIntent): OrderIntent {
        return intent
    }

}
