/*
 * Loads promotion discounts for a product from the VAS API, converts them to domain entities and
 * keeps the last result in a BehaviorSubject. getPromotionDiscount always calls the network and
 * then refreshes or clears that cache. getPromotionDiscountCachedOnce reads the cache first and
 * calls getPromotionDiscount only when nothing is stored.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.api.VasApi
import com.selmetec.youla.models.domain.PromotionDiscountEntity
import com.selmetec.youla.models.domain.toPromotionDiscountEntity
import com.selmetec.youla.models.dto.PromotionDiscountDto
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PromotionDiscountRepository @Inject constructor(
    private val vasApi: VasApi
) {
    /**
     * Starts with an empty CachedPromotions, so the subject always has a current value to read.
     */
    private val discountCache: BehaviorSubject<CachedPromotions> = BehaviorSubject.createDefault(CachedPromotions())

    // Holds the last loaded discounts; null means nothing is cached.
    private class CachedPromotions(
        val discounts: List<PromotionDiscountEntity>? = null
    )

    private fun toEntities(list: List<PromotionDiscountDto>): List<PromotionDiscountEntity> = mutableListOf<PromotionDiscountEntity>().apply {
        list.forEach { add(it.toPromotionDiscountEntity()) }
    }

    /**
     * A failure resets the cache to empty before the error reaches the subscriber, so the next
     * cached call loads again. An empty list still counts as cached.
     */
    fun getPromotionDiscount(productId: String): Single<List<PromotionDiscountEntity>> =
        vasApi.getPromotionDiscount(productId)
            .map { list -> toEntities(list) }
            .doOnSuccess { list -> discountCache.onNext(CachedPromotions(list)) }
            .doOnError { discountCache.onNext(CachedPromotions()) }

    /**
     * first() takes the subject's current value once. Its default is not reached, because the
     * subject always holds a value.
     */
    fun getPromotionDiscountCachedOnce(productId: String): Single<List<PromotionDiscountEntity>> =
        discountCache.first(CachedPromotions())
            .flatMap { if (it.discounts != null) Single.just(it.discounts) else getPromotionDiscount(productId) }
}
