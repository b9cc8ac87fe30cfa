// Stand-in for the VK SuperApp SDK's order polling (com.vk.superapp.browser.ui.OrderMethodPingableObservable / OrderMethodPingableSingle
// and their ping()), the maker's own SDK: asks the server for an order again, with the id it got, until the order is ready or the attempts run out.
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

abstract class OrderMethodPingable<T : Order>(private val maxAttemptsCount: Int) {

    /** One request for the order; [orderId] is null on the first one, then the id of the last answer. */
    protected abstract fun request(orderId: Int?): Single<T>

    internal fun first(): Single<Pingable<T>> = request(null).map { pingable(1, it) }

    private fun pingable(attempt: Int, value: T): Pingable<T> = object : Pingable<T> {
        override fun value(): T = value

        override fun nextPing(): Single<Pingable<T>> =
            Single.timer(PING_DELAY_MS, TimeUnit.MILLISECONDS)
                .flatMap { request(value.getOrderId()) }
                .map { pingable(attempt + 1, it) }

        override fun needToContinue(): Boolean = !value.isReady() && attempt < maxAttemptsCount
    }

    private companion object {
        const val PING_DELAY_MS = 1000L
    }
}

class OrderMethodPingableObservable<T : Order>(
    maxAttemptsCount: Int,
    private val requestFactory: (orderId: Int?) -> Observable<T>,
) : OrderMethodPingable<T>(maxAttemptsCount) {
    override fun request(orderId: Int?): Single<T> = requestFactory(orderId).firstOrError()
}

class OrderMethodPingableSingle<T : Order>(
    maxAttemptsCount: Int,
    private val requestFactory: (orderId: Int?) -> Single<T>,
) : OrderMethodPingable<T>(maxAttemptsCount) {
    override fun request(orderId: Int?): Single<T> = requestFactory(orderId)
}

/** The last answer: the ready order, or the one the attempts ended on. */
fun <T : Order> OrderMethodPingable<T>.ping(): Single<T> = first().flatMap { pingUntilDone(it) }

private fun <T : Any> pingUntilDone(pingable: Pingable<T>): Single<T> =
    if (pingable.needToContinue()) pingable.nextPing().flatMap { pingUntilDone(it) } else Single.just(pingable.value())
