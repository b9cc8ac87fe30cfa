/*
 * Sealed set of payment actions, each run against an Activity through exec.
 */
package com.selmetec.youla.features.order.presentation

import android.app.Activity
import com.selmetec.youla.data.model.order.OrderEntity

sealed class PaymentStep {
    internal class TwoClick(private val order: OrderEntity,
                   private val feedSource: String) : PaymentStep() {
        override fun exec(a: Activity) {
            // Hands the order, asNew and the feed source to OrderIntent, then runs it for result
            // with request code 344.
            OrderIntent()
                    .withOrder(order)
                    .asNew()
                    .feedSource(feedSource)
                    .executeForResult(a, 344)
        }
    }

    abstract fun exec(a: Activity)
}
