/*
 * Wraps marking a product as viewed in a Completable. When subscribed, it calls the repository
 * only if the cached A/B flag is enabled, and otherwise completes without doing anything.
 */
package com.selmetec.youla.viewedproduct.domain

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import io.reactivex.Completable
import javax.inject.Inject

class ViewedProductMarkInteractor @Inject constructor(
        private val repository: ViewedProductRepository,
        private val abConfigProvider: AbConfigProvider
) {
    fun markAsViewed(productId: String): Completable = Completable.fromAction {
        if (abConfigProvider.provideAbTestConfigCached().tests.productMarkViewedLocalEnabled) {
            repository.markAsViewed(productId)
        }
    }
}
