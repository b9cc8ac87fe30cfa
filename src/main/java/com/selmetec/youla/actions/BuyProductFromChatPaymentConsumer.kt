/*
 * Consumer for a payment step in the buy-from-chat flow. It acts only when isAlive holds for the
 * nullable activity. It then clears the keyed subscription, hides the loader and executes the step
 * with the identity order-intent function.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.payment.PaymentStep
import com.selmetec.youla.utils.ktx.isAlive

import io.reactivex.functions.Consumer

internal class BuyProductFromChatPaymentConsumer<T : PaymentStep>(
    private val activity: BaseActivity?,
    private val key: String
) : Consumer<T> {

    override fun accept(step: T) {
        if (activity.isAlive()) {
            activity!!.clearDisposable(key)
            activity.hideFullScreenLoading()
            step.exec(activity, BuyProductFromChatFunction)
        }
    }

}
