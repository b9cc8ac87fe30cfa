/*
 * Builds the ProductIntent for a product tapped on the all-carousel-products page and sends that
 * product's click, ad and pixel analytics. Both paths accept only ProductItemMeta and throw for
 * anything else. Both read the carousel meta that update installs, so update must be called first.
 * The current filter from RxFilterManager supplies the intent's params and location, and it is
 * also passed to the click analytics.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.buildCarouselSessionKey
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.utils.ktx.add
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.YParams
import org.json.JSONObject
import javax.inject.Inject

internal class CarouselFeedProductClickInteractor @Inject constructor
(
        private val rxFilterManager: RxFilterManager,
        private val offsetMapHolder: OffsetMapHolder,
        private val searchIdHolder: SearchIdHolder,
        private val filterParamsMapper: FilterParamsMapper,
        private val analyticsFactory: AnalyticsFactory
) : AbstractProductClickInteractor() {

    private val searchIdKey = "HOME"
    private val sourceScreen = SOURCE_SCREEN
    private lateinit var carouselMeta: CarouselMeta
    private val mainAnalytics: MainPageAnalytics = analyticsFactory.mainAnalytics()

    private fun currentFilter(): Filter = rxFilterManager.getCurrentFilter()

    override fun map(meta: ProductMeta): ProductIntent {
        if (meta !is ProductItemMeta) {
            throw IllegalArgumentException("$meta for carousel list is not supported yet")
        }

        // A missing search id becomes an empty string in the intent rather than null.
        val searchId = searchIdHolder.get(searchIdKey) ?: ""
        val filter = currentFilter()
        // The current filter is mapped to request params and handed to the product screen.
        val params = YParams().apply {
            putAll(filterParamsMapper.map(filter))
        }
        // The carousel's analytics JSON is nested as a string under one key, not as a JSON object.
        val analyticsIds = JSONObject().apply {
            put(
                    "carousel_params_json_str",
                    carouselMeta.getAnalyticsJSON(false, sourceScreen)
                            .toString()
            )
        }
        // The offset is read under carousel_product_list, the key under which CarouselInteractor
        // stores each product's 1-based position. The product entity is rebuilt from the meta.
        return ProductIntent()
                .withProductId(meta.productId)
                .withOwnerId(meta.ownerId)
                .withSearchId(searchId)
                .withSearchType("default")
                .withType(meta.type)
                .withEngine(meta.engine)
                .withLocation(filter.location)
                .withLinkedId(meta.linkedId)
                .withAnalyticsIds(analyticsIds)
                .withYParams(params)
                .withProductEntity(ProductEntity(meta))
                .withCarouselClientParams(carouselMeta.clientParams)
                .withOffset(offsetMapHolder.get("carousel_product_list", meta.productId))
                .withSource(Source(Source.Screen.CAROUSEL_FEED, Source.Control.PRODUCT_CARD))
    }

    override fun sendAnalytics(meta: ProductMeta) {
        if (meta !is ProductItemMeta) {
            throw IllegalArgumentException("$meta for carousel list is not supported yet")
        }

        // productClick may return null; in that case neither the ad click nor the pixel is sent.
        val clickAnalytics = mainAnalytics.productClick(
                meta,
                currentFilter(),
                searchIdHolder.get(searchIdKey)
        )
        // The session key is built from the carousel_feed prefix and this carousel's id.
        val pixelSessionKey = buildCarouselSessionKey(
                PIXEL_SESSION_KEY,
                carouselMeta.id
        )
        // The carousel's analytics JSON is appended to the click's analytics ids before the ad
        // click is reported.
        clickAnalytics?.let { analyticsIds ->
            analyticsIds.add(
                    carouselMeta.getAnalyticsJSON(false, sourceScreen)
            )
            mainAnalytics.adClick(analyticsIds)
            // Reports the pixel for the clicked product within this carousel's pixel session.
            mainAnalytics.pixelsShow(pixelSessionKey, meta.productId)
        }
    }

    // Must run before map or sendAnalytics. A later call replaces the carousel used for all
    // subsequent clicks.
    fun update(p: InteractorParams.Carousel) {
        this.carouselMeta = p.data
    }

    companion object {
        private const val PIXEL_SESSION_KEY = "carousel_feed"
        private val SOURCE_SCREEN = SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE
    }
}
