/*
 * When no op for the query is pending, answers from the repository at once. Otherwise it waits on
 * the service's events for that op's result and re-reads the repository then.
 */
package ru.albenix.amru.service

import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.albenix.amru.model.Query

internal class HasSubscriptionFlatMap(
    private val service: AmruSubscriptionService,
    private val query: Query
): Function<Boolean, Observable<Boolean>> {

    override fun apply(it: Boolean): Observable<Boolean> {
        return if (!it) {
            Observable.just(service.subscriptionRepository.hasSubscription(query))
        } else {
            service
                .observe()
                .filter(HasSubscriptionFilter(service, query))
                .map(HasSubscriptionMapper(service, query))
        }
    }

}
