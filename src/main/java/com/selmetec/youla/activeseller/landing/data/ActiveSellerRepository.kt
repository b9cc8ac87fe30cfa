/*
 * Loads the landing screen, either from the active-seller object held in the status checker's
 * cache or from the network, and maps it through ActiveSellerMapper.
 */
package com.selmetec.youla.activeseller.landing.data

import com.selmetec.youla.ActiveSellerBottomSheetQuery
import com.selmetec.youla.activeseller.landing.domain.alert_checker.ActiveSellerStatusChecker
import com.selmetec.youla.activeseller.landing.domain.model.LandingScreen
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import javax.inject.Inject

class ActiveSellerRepository @Inject constructor(
    private val api: ActiveSellerApi,
    private val activeSellerMapper: ActiveSellerMapper,
    private val activeSellerStatusChecker: ActiveSellerStatusChecker
) {

    internal fun getActiveSellerScreen(
        useCache: Boolean = false
    ): Single<Optional<LandingScreen>> {
        val cachedData: () -> Optional<ActiveSellerBottomSheetQuery.ActiveSeller> =
            { activeSellerStatusChecker.cache.get() }
        // Use the cached value only when requested and present, otherwise load from the network
        return Single.defer {
            // Inside defer the cache is read when the Single is subscribed, not when this method
            // is called, so every resubscription sees the cache as it is then.
            if (useCache && cachedData().get() != null) Single.just(cachedData()) else api.getActiveSeller()
        }.map(activeSellerMapper::invoke)
    }
}
