/*
 * Turns a click on a product inside a subscriptions carousel into a ProductIntent for the product
 * details screen. The map method takes product and carousel data from a CarouselItemMeta and adds
 * the stored subscriptions search id, the home filter's location and parameters, and an offset
 * from the carousel repository. This interactor sends no click analytics.
 */
package com.selmetec.youla.features.subscriptions.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.Carousel
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.AbstractProductClickInteractor
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionProductClickInteractorProvider

import javax.inject.Inject

import org.json.JSONObject

class SubscriptionProductClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val searchIdHolder: SearchIdHolder,
    @Carousel private val carouselRepository: CarouselRepository,
    private val filterParamsMapper: FilterParamsMapper
) : AbstractProductClickInteractor(), SubscriptionProductClickInteractorProvider {

    /**
     * Uses the filter saved under the home filter key and falls back to the manager's current
     * filter when none is stored under that key.
     */
    private fun getHomeFilter(): Filter {
        return rxFilterManager.getFilterByKey("HOME_FILTER_KEY") ?: rxFilterManager.getCurrentFilter()
    }

    override fun sendAnalytics(meta: ProductMeta) {
        //do nothing
    }

    /**
     * Only CarouselItemMeta is accepted; its productMeta and carouselMeta supply the ids, type,
     * engine and client params for the intent.
     */
    override fun map(meta: ProductMeta): ProductIntent {
        if (meta is CarouselItemMeta) {
            val productItemMeta = meta.productMeta
            val carouselMeta = meta.carouselMeta
            // Falls back to an empty search id when the holder has nothing under the subscriptions
            // key.
            val searchId = searchIdHolder["Subscriptions"] ?: ""
            val filter = getHomeFilter()
            // YParams starts empty and receives only the parameters that the mapper derives from
            // the chosen filter.
            val yParams = YParams()
            yParams.putAll(filterParamsMapper.map(filter))
            return ProductIntent()
                .withProductId(meta.productId)
                .withOwnerId(meta.productMeta.ownerId)
                .withSearchId(searchId)
                .withSearchType("default")
                .withType(meta.productMeta.type)
                .withEngine(meta.productMeta.engine)
                .withLocation(filter.location)
                .withLinkedId(productItemMeta.linkedId)
                .withAnalyticsIds(JSONObject())
                .withYParams(yParams)
                .withProductEntity(ProductEntity(productItemMeta))
                .withCarouselClientParams(carouselMeta.clientParams)
                .withOffset(carouselRepository.getOffset(
                    carouselMeta.order,
                    carouselMeta.position,
                    productItemMeta))
                .withSource(Source(Source.Screen.SUBSCRIPTIONS, Source.Control.PRODUCT_CARD))
        } else {
            // Any other ProductMeta subtype is rejected with this exception, so callers must pass
            // carousel items.
            throw IllegalArgumentException("SubscriptionProductClickInteractor.map() <- parameter cast exception")
        }
    }
}
