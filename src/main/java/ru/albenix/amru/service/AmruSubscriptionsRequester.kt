/*
 * Pages through the user's subscriptions from the server one request at a time, saving each page
 * to the repository and replaying every received page to observers. page holds the next page
 * number, isRequestRunning marks the single in-flight request, and isCompleted is set once a page
 * shorter than pageSize arrives.
 */
package ru.albenix.amru.service

import clearnet.interfaces.RequestCallback
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ru.albenix.amru.db.repositories.SubscriptionRepository
import ru.albenix.amru.model.Subscription
import ru.albenix.amru.net.UserSubscriptionsResponse
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.clear.toSingle

class AmruSubscriptionsRequester(
    private val serverApi: ServerApi,
    private val subscriptionRepository: SubscriptionRepository,
    private val pageSize: Int
): SubscriptionsRequester {

    @Volatile
    private var isCompleted = false
    /**
     * The page number is incremented when a request starts and decremented on error, so a failed
     * page is fetched again. For example, if page 2 fails the counter goes 2, 3, 2.
     */
    private var page: AtomicInteger =
        AtomicInteger(0)
    private var isRequestRunning: AtomicBoolean =
        AtomicBoolean(false)

    override fun canRequest(): Boolean = synchronized(this) {
        !isRequestRunning.get() && !isCompleted
    }

    override fun requestNext() {
        // The volatile read skips the lock after completion; the second check under the lock
        // catches a completion that happened meanwhile.
        if (!isCompleted) {
            synchronized(this) {
                if (!isCompleted) {
                    requestNextInner()
                }
            }
        }
    }

    private fun requestNextInner() {
        // A requestNext made while a request is running is dropped, not queued.
        if (isRequestRunning.compareAndSet(false, true)) {
            requestSubscriptions(page.getAndIncrement())
                .toSingle()
                .map(UserSubscriptionsMapper)
                .doOnSuccess {
                    subscriptionRepository.saveAll(it)
                    // With pageSize 20, a page of 7 items ends paging. A page of exactly 20 needs
                    // one more request, which returns fewer items.
                    if (it.size < pageSize) {
                        isCompleted = true
                    }
                    state.onNext(it)
                }
                .doOnError {
                    page.decrementAndGet()
                }
                .doAfterTerminate {
                    isRequestRunning.set(false)
                }
                .subscribe({ }, { })
        }
    }

    private fun requestSubscriptions(
        pageNumber: Int
    ): (RequestCallback<UserSubscriptionsResponse>) -> Unit {
        return { serverApi.getUserSubscriptions(pageNumber, it) }
    }

    /**
     * The ReplaySubject keeps every page, so a late observer receives all pages loaded so far.
     */
    private val state = ReplaySubject.create<List<Subscription>>()
        .toSerialized()

    override fun observe(): Observable<List<Subscription>> {
        return state.hide()
    }

}
