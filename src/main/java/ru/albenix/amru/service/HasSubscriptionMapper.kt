/*
 * Ignores the op and re-reads the repository, because each successful op's repository write has
 * already run before its event is published.
 */
package ru.albenix.amru.service

import io.reactivex.functions.Function
import ru.albenix.amru.model.Query

internal class HasSubscriptionMapper(
    private val service: AmruSubscriptionService,
    private val query: Query
): Function<SubscriptionOp, Boolean> {

    override fun apply(op: SubscriptionOp): Boolean {
        return service.subscriptionRepository.hasSubscription(query)
    }

}
