/*
 * Extracts the subscription list from a page response, so the requester saves, size-checks and
 * publishes plain lists.
 */
package ru.albenix.amru.service

import io.reactivex.functions.Function
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.UserSubscriptionsResponse

internal object UserSubscriptionsMapper : Function<UserSubscriptionsResponse, List<Subscription>> {

    override fun apply(it: UserSubscriptionsResponse): List<Subscription> {
        return it.subscriptions
    }

}
