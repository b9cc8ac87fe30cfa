/*
 * Turns the materialized result of a local delete into a REMOVE event. A value gives SUCCESS, an
 * error gives FAILURE, and completion gives IDLE with no subscription.
 */
package ru.albenix.amru.service

import io.reactivex.Notification
import io.reactivex.functions.Function
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.service.OpType.REMOVE
import ru.albenix.amru.service.SubscriptionState.FAILURE
import ru.albenix.amru.service.SubscriptionState.IDLE
import ru.albenix.amru.service.SubscriptionState.SUCCESS

internal class RemoveMapper(
    private val subscription: Subscription
): Function<Notification<Long>, SubscriptionOp> {

    override fun apply(op: Notification<Long>): SubscriptionOp {
        return when {
            op.isOnNext -> SubscriptionOp(REMOVE, SUCCESS, subscription)
            op.isOnError -> SubscriptionOp(REMOVE, FAILURE, subscription)
            else -> SubscriptionOp(REMOVE, IDLE, null)
        }
    }

}
