/*
 * Decides whether the active-seller promotion offer applies to a product. An A/B flag and the
 * seller status must both hold, and the repository must then return at least one promotion.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.active_seller_vas.data.ActiveSellerVasRepository
import com.selmetec.youla.network.AbConfigProvider
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class ActiveSellerVasInteractor @Inject constructor(
        private val repository: ActiveSellerVasRepository,
        private val abConfigProvider: AbConfigProvider
) {
    /**
     * Deferred so the A/B config is read each time the Single is subscribed, not when it is built.
     */
    fun isActiveSellerVasEnabled(
            isActiveSeller: Boolean,
            productId: String,
            useCached: Boolean = false
    ): Single<Boolean> = Single.defer { fetchActiveSellerStatus(isActiveSeller, productId, useCached) }

    private fun fetchActiveSellerStatus(
            isActiveSeller: Boolean,
            productId: String,
            useCached: Boolean
    ): Single<Boolean> = when {
        abConfigProvider.provideAbTestConfig().tests.activeSellerEnabled && isActiveSeller -> repository
                .getPromotions(productId, useCached)
                .map { t ->
                    t.promotions.isNotEmpty()
                }
                .onErrorReturn { t ->
                    Timber.e(t)
                    // A failed load counts as disabled, after the error is logged.
                    false
                }
        else -> Single.just(false)
    }
}
