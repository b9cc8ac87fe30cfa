/*
 * Fronts ActiveSellerVasApi and keeps an in-memory cache of promotion lists keyed by product id. A
 * successful promote empties that cache.
 */
package com.selmetec.youla.active_seller_vas.data

import com.selmetec.youla.active_seller_vas.data.models.ActiveSellerVasPromotionDto
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@PaymentsServicesScope
class ActiveSellerVasRepository @Inject constructor(
        private val api: ActiveSellerVasApi
) {

    private val promotionCache = ConcurrentHashMap<String, ActiveSellerVasPromotionDto>()

    fun getFreePromotionsBannerText(): Single<Optional<String>> {
        return api.getActiveSellerFreePromotionsBannerText()
    }

    fun getPromotions(productId: String, useCached: Boolean): Single<ActiveSellerVasPromotionDto> {
        // Deferring makes the cache lookup happen at each subscription rather than when the Single
        // is created.
        return Single.defer {
            // With useCached false the network is always hit, yet the fresh result still
            // overwrites the cache.
            val cached = if (useCached) promotionCache[productId] else null
            if (cached != null) {
                Single.just(cached)
            } else {
                // Only successes are stored; a failed request leaves any earlier entry in place.
                api.getPromotions(productId).doOnSuccess {
                    promotionCache[productId] = it
                }
            }
        }
    }

    fun promote(productId: String, alias: String): Single<VasCardPopup> {
        return api.promote(productId, alias)
                .doOnSuccess { promotionCache.clear() }
    }
}
