/*
 * Fetches product limits and posts free or single placements through the API, keeping only the
 * last loaded product's limits in memory for reuse.
 */
package com.selmetec.youla.data.repositories

import com.selmetec.youla.data.api.LimitsApi
import com.selmetec.youla.models.dto.LimitsList
import com.selmetec.youla.models.dto.LimitsSinglePlacement
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class LimitsRepository @Inject constructor(private val api: LimitsApi) {

    private var cachedLimits = AtomicReference<Pair<String, LimitsList>>()

    /**
     * Deferred so the cache is read on subscription. A stored pair for another product id falls
     * through to the API, and only a successful response replaces it.
     */
    fun loadLimits(productId: String): Single<LimitsList> = Single.defer {
        cachedLimits.get()
            ?.takeIf { it.first == productId }
            ?.let { Single.just(it.second) }
            ?: api.getLimitsList(productId).doOnSuccess { storeLimits(productId, it) }
    }

    private fun storeLimits(productId: String, limits: LimitsList) {
        cachedLimits.set(productId to limits)
    }

    fun sendProductFree(productId: String): Completable = api.postProductFree(productId).ignoreElement()

    fun sendProductSingle(productId: String): Single<LimitsSinglePlacement> = api.postProductSingle(productId)
}
