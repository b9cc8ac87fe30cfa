/*
 * Provides the Facebook bidder token as a Single. The token is fetched on the work scheduler and
 * then cached in memory, so later subscribers get the stored value.
 */
package com.selmetec.youla.nativead

import android.app.Application
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BidderTokenProvider @Inject constructor(
    private val app: Application,
    private val schedulersFactory: SchedulersFactory
) {

    /**
     * Stays empty until the first successful fetch, and the atomic reference makes the stored
     * value visible to any thread.
     */
    private val tokenRef = AtomicReference<String>()

    private fun fetchToken(): String =
        com.facebook.ads.BidderTokenProvider.getBidderToken(app.applicationContext)

    private fun storeToken(s: String) = tokenRef.set(s)

    /**
     * The scheduler calls attach only to fromCallable. A cached token is therefore emitted on the
     * subscriber's thread, while a fresh token is stored and emitted on main. Subscriptions made
     * before the first success each fetch again.
     */
    val token:  Single<String> get() =
        tokenRef.get()?.let { Single.just(it) } ?: Single.fromCallable { fetchToken() }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSuccess { storeToken(it) }
}
