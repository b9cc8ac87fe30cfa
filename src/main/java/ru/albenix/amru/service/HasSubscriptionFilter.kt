/*
 * Passes only final SUCCESS or FAILURE ops whose subscription query serializes to the same JSON as
 * the given query, comparing with gson rather than Query equality.
 */
package ru.albenix.amru.service

import io.reactivex.functions.Predicate
import ru.albenix.amru.model.Query
import ru.albenix.amru.service.SubscriptionState.FAILURE
import ru.albenix.amru.service.SubscriptionState.SUCCESS

internal class HasSubscriptionFilter(
    private val service: AmruSubscriptionService,
    private val query: Query
): Predicate<SubscriptionOp> {

    override fun test(op: SubscriptionOp): Boolean {
        return service.gson.toJson(op.subscription?.query()) == service.gson.toJson(query) &&
                (op.state == SUCCESS || op.state == FAILURE)
    }

}
