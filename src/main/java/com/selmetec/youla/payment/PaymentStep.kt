/*
 * Models a payment step as a sealed class whose exec runs an order intent for a result from the
 * given Activity; TwoClick is its only subclass.
 */
package com.selmetec.youla.payment

import android.app.Activity

import com.selmetec.youla.intent.OrderIntent
import com.selmetec.youla.models.entity.OrderEntity

import io.reactivex.functions.Function

sealed class PaymentStep {
    abstract fun exec(a: Activity, intentFunction: Function<OrderIntent, OrderIntent>)

    class TwoClick(
            private val order: OrderEntity,
            private val isPromoted: Boolean,
            private val feedSource: String) : PaymentStep() {

        override fun exec(a: Activity, intentFunction: Function<OrderIntent, OrderIntent>) {
            // The caller's function gets a fresh OrderIntent first, so it can configure it before
            // this step fills in the order, promotion flag, new-order mark and feed source.
            intentFunction.apply(OrderIntent())
                    .withOrder(order)
                    .asPromoted(isPromoted)
                    .asNew()
                    .feedSource(feedSource)
                    .executeForResult(a, 344)
        }
    }
}
