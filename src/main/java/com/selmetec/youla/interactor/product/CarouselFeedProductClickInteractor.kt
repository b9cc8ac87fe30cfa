/*
 * Handles clicks on products in a carousel feed. update must store the carousel metadata before
 * any click arrives. On a click, sendAnalytics builds a product-click event from the current
 * filter, the loading time and the "HOME" search id, adds the carousel's analytics JSON, and
 * reports an ad click and a pixel show. map then builds the ProductIntent from the same sources
 * plus the filter's YParams and a stored offset. Only ProductMeta.Product metadata is accepted,
 * and any other kind throws.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.feed.impl.AnalyticsFactory
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.models.InteractorParams
import com.selmetec.youla.models.buildCarouselSessionKey
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ktx.add

import javax.inject.Inject

import org.json.JSONObject

class CarouselFeedProductClickInteractor @Inject constructor(private val rxFilterManager: RxFilterManager,
                                                             private val offsetMapHolder: OffsetMapHolder,
                                                             private val searchIdHolder: SearchIdHolder,
                                                             private val loadingTimeHolder: LoadingTimeHolder,
                                                             private val filterParamsMapper: FilterParamsMapper,
                                                             analyticsFactory: AnalyticsFactory) : AbstractProductClickInteractor() {

    /**
     * Lateinit, so sendAnalytics or map called before update throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var carouselMeta: CarouselMeta
    /**
     * Key for both search-id lookups, so analytics and the intent read the same stored id.
     */
    private val searchIdKey = "HOME"
    private val carouselSourceView = SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE
    private val mainAnalytics: MainPage = analyticsFactory.mainAnalytics()
    fun update(p: InteractorParams.Carousel) {
        carouselMeta = p.data
    }

    override fun sendAnalytics(event: ProductUIEvent.Click.ProductClick) {
        val meta = event.meta
        if (meta is ProductMeta.Product) {
            val jsonObject = mainAnalytics.productClick(meta, loadingTimeHolder.get("loading_time_CAROUSEL_FEED"),
                    getFilter(), searchIdHolder.get(searchIdKey),
                    FeedAnalyticsParams("", "", AnalyticsManager.Favourite.PAGE.CAROUSEL_FEED)
            )
            // The session key combines the "carousel_feed" prefix with this carousel's id, which
            // ties the pixel show to this carousel.
            val sessionKey = buildCarouselSessionKey("carousel_feed", carouselMeta.id)
            // When productClick returns null, no ad click and no pixel show are sent, and no error
            // is raised.
            jsonObject?.let {
                // Merges this carousel's analytics fields into the click JSON before it is sent as
                // an ad click.
                it.add(carouselMeta.getAnalyticsJSON(false, carouselSourceView))
                mainAnalytics.adClick(jsonObject)
                mainAnalytics.pixelsShow(sessionKey, (meta as ProductMeta.Product).productId)
            }
        } else {
            // Because productClick calls sendAnalytics first, unsupported metadata fails here
            // before map is reached.
            throw IllegalArgumentException("$meta for carousel list is not supported yet")
        }
    }

    override fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent {
        val meta = event.meta
        if (meta is ProductMeta.Product) {
            // A missing search id becomes an empty string in the intent, whereas sendAnalytics
            // passes the holder's value through unchanged.
            val search_id = searchIdHolder.get(searchIdKey) ?: ""
            val filter = getFilter()
            val y_params = YParams()
            // Turns the current filter into request parameters for the product screen.
            y_params.putAll(filterParamsMapper.map(filter))

            val analyticsObj = JSONObject()
            val json = carouselMeta.getAnalyticsJSON(false, carouselSourceView)
            // The carousel analytics JSON is stored as a string under one key, not as a nested
            // object.
            analyticsObj.put("carousel_params_json_str", json.toString())

            return ProductIntent()
                    .withProductId(meta.productId)
                    .withOwnerId(meta.ownerId)
                    .withSearchId(search_id)
                    .withSearchType("default")
                    .withType(meta.type)
                    .withEngine(meta.engine)
                    .withLocation(filter.location?.toEntityLocation())
                    .withLinkedId(meta.linkedId)
                    .withAnalyticsIds(analyticsObj)
                    .withYParams(y_params)
                    .withProductEntity(ProductEntity(meta))
                    .withCarouselClientParams(carouselMeta.clientParams)
                    .withOffset(offsetMapHolder.get("carousel_product_list", meta.productId))
                    .withReferrerCode(24)
        } else {
            // Rejects non-product metadata in the same way as sendAnalytics, so map stays safe
            // even when called alone.
            throw IllegalArgumentException("$meta for carousel list is not supported yet")
        }
    }

    /**
     * Reads the filter anew on every call, so analytics and mapping each take their own snapshot.
     */
    private fun getFilter() = rxFilterManager.getCurrentFilter()
}
