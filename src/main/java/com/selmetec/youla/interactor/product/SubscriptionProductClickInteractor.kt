/*
 * Handles a product click from the subscriptions screen by building a ProductIntent for a carousel
 * product, and sends no analytics. Unlike the home interactor, it needs no init with a KeyConfig,
 * because its search id and filter keys are fixed strings. The offset comes from
 * CarouselRepository.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.features.feed.data.CarouselRepository

import javax.inject.Inject

import org.json.JSONObject

class SubscriptionProductClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val searchIdHolder: SearchIdHolder,
    private val carouselRepository: CarouselRepository,
    private val filterParamsMapper: FilterParamsMapper
) : AbstractProductClickInteractor() {

    override fun sendAnalytics(event: ProductUIEvent.Click.ProductClick) {
        // no op
    }

    /**
     * Accepts only carousel products: the cast throws ClassCastException for any other meta. The
     * intent mirrors the home carousel branch, but it uses the "Subscriptions" search id and an
     * empty analytics ids object, and it carries no carousel analytics JSON.
     */
    override fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent {
        val productMeta = event.meta as ProductMeta.CarouselProduct
        val product = productMeta.productMeta
        val carouselMeta = productMeta.carouselMeta
        // Falls back to an empty string when no search id is stored under this key.
        val searchId = searchIdHolder.get("Subscriptions") ?: ""
        val filter = getFilter()
        val params = YParams()
        params.putAll(filterParamsMapper.map(filter))
        return ProductIntent().apply {
            withProductId(productMeta.productId())
            withOwnerId(productMeta.productMeta.ownerId)
            withSearchId(searchId)
            withSearchType("default")
            withType(productMeta.productMeta.type)
            withEngine(productMeta.productMeta.engine)
            withLocation(filter.location?.toEntityLocation())
            withLinkedId(product.linkedId)
            withAnalyticsIds(JSONObject())
            withYParams(params)
            withProductEntity(ProductEntity(product))
            withCarouselClientParams(carouselMeta.clientParams)
            withOffset(carouselRepository.getOffset(carouselMeta.order,carouselMeta.position, product))
            // subscription preview referrer
            withReferrerCode(26)
        }
    }

    /**
     * Reads the filter stored under the home filter key and falls back to the current filter, so
     * the intent's location and params follow that filter.
     */
    private fun getFilter(): Filter =
        rxFilterManager.getFilterByKey("HOME_FILTER_KEY") ?: rxFilterManager.getCurrentFilter()
}
