/*
 * Turns a product click on the home feed into analytics calls and a ProductIntent, handling both
 * plain feed products and products shown inside a carousel block. init copies the storage keys
 * from a KeyConfig into lateinit fields, and both sendAnalytics and map read the injected holders,
 * the filter manager and the carousel repository through those keys, so init must run before
 * either is used. Plain products take their search id, offset and referrer from the configured
 * keys, while carousel products use the "HOME" search id, an offset computed by the repository and
 * carousel-specific analytics.
 */
package com.selmetec.youla.interactor.product

import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.core_item.models.ProductUIEvent
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.impl.AnalyticsFactory
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.models.buildCarouselSessionKey
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.filters.ProductSource
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.utils.ktx.add
import com.selmetec.youla.utils.ktx.putIfNonBlank

import javax.inject.Inject

import org.json.JSONObject
import org.reactivestreams.Processor

class HomeProductClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val offsetMapHolder: OffsetMapHolder,
    private val searchIdHolder: SearchIdHolder,
    private val loadingTimeHolder: LoadingTimeHolder,
    private val carouselRepository: CarouselRepository,
    private val filterParamsMapper: FilterParamsMapper,
    private val analyticsFactory: AnalyticsFactory
) : AbstractProductClickInteractor() {

    /**
     * Keys into the shared holders and the filter manager; because they are lateinit, reading any
     * of them before init throws UninitializedPropertyAccessException.
     */
    private lateinit var searchIdKey: String
    private lateinit var filterKey: String
    private lateinit var offsetKey: String
    private lateinit var feedPixelSessionKey: String
    private lateinit var loadingTimeKey: String
    /**
     * Stays null until init; the plain-product branch of map forces it with !!, so that branch
     * needs a non-null referrerKey from the KeyConfig.
     */
    private var referrerKey: Int? = null
    private lateinit var feedAnalyticsParams: FeedAnalyticsParams
    /**
     * The same source screen is passed to getAnalyticsJSON in both sendAnalytics and map, so the
     * click analytics and the intent's analytics ids describe the carousel the same way.
     */
    private val carouselSourceView = SourceScreen.CAROUSEL_PRODUCTS_BLOCK

    /**
     * Forwards the route processor to the base class, then caches every key from keyConfig;
     * calling it again with another config overwrites the cached keys.
     */
    fun init(rp: Processor<RouteEvent, RouteEvent>, keyConfig: KeyConfig) {
        super.init(rp)
        searchIdKey = keyConfig.searchIdKey
        filterKey = keyConfig.supportedFilterKey
        offsetKey = keyConfig.offsetKey
        feedPixelSessionKey = keyConfig.pixelSessionKey
        referrerKey = keyConfig.referrerKey
        feedAnalyticsParams = keyConfig.analyticsParams
        loadingTimeKey = keyConfig.loadingTimeKey
    }

    /**
     * Builds the click payload through MainPage.productClick; when that payload is null, neither
     * adClick nor pixelsShow is sent for the click.
     */
    override fun sendAnalytics(event: ProductUIEvent.Click.ProductClick) {
        val page: MainPage = analyticsFactory.mainAnalytics()
        val searchId = searchIdHolder.get(searchIdKey)
        val filter = getFilter()
        when (val productMeta = event.meta) {
            is ProductMeta.Product -> {
                // Loading time is read under the feed's configured key here, whereas the carousel
                // branch reads a fixed carousel key.
                val feedTime = getLoadingTime(loadingTimeKey)

                val json = page.productClick(productMeta, feedTime, getFilter(), searchId, feedAnalyticsParams)
                if (json != null) {
                    page.adClick(json)
                    page.pixelsShow(feedPixelSessionKey, productMeta.productId)
                }
            }
            is ProductMeta.CarouselProduct -> {
                // This fixed key is used for every carousel click, whatever the KeyConfig holds.
                val carouselLoadingTime = getLoadingTime("loading_time_CAROUSEL_BLOCK")
                val carouselAnalyticsJSON = productMeta.carouselMeta.getAnalyticsJSON(false, carouselSourceView)
                val json = page.productClick(
                    productMeta.productMeta,
                    carouselLoadingTime,
                    filter,
                    searchId,
                    feedAnalyticsParams
                )
                // The pixel session is keyed by this carousel's id rather than by the feed's
                // pixelSessionKey.
                val pixelSessionKey = buildCarouselSessionKey("carousel_block", productMeta.carouselMeta.id)
                if (json != null) {
                    // Attaches the carousel analytics JSON to the click payload before it is sent
                    // as the ad click.
                    json.add(carouselAnalyticsJSON)
                    page.adClick(json)
                    page.pixelsShow(pixelSessionKey, productMeta.productId)
                }
            }
        }

    }

    /**
     * Both branches share the filter-derived YParams and location but differ in where the search
     * id, offset, analytics ids and referrer come from; any other meta type throws
     * IllegalArgumentException.
     */
    override fun map(event: ProductUIEvent.Click.ProductClick): ProductIntent {
        val meta = event.meta
        val filter = getFilter()
        val params = YParams()
        // Every intent carries the active filter mapped to request params, whichever branch builds
        // it.
        params.putAll(filterParamsMapper.map(filter))
        return when (meta) {
            is ProductMeta.Product -> {
                val lastSearchId = searchIdHolder.get(searchIdKey)
                // The offset is looked up per product id under the feed's offset key.
                val offset = offsetMapHolder.get(offsetKey, meta.productId)
                // Analytics ids come from the filter's own ids, with the feed's source tag added
                // as source_screen only when that tag is not blank.
                val analyticIds = filter.copyWithAnalyticsIds()
                    .getAnalyticsIds()
                    .putIfNonBlank("source_screen", feedAnalyticsParams.feedSourceTag)
                ProductIntent().apply {
                    withProductId(meta.productId)
                    withOwnerId(meta.ownerId)
                    withSearchId(lastSearchId)
                    // Maps the filter's column-mode source to ProductSource by enum name; valueOf
                    // throws IllegalArgumentException if no constant of that name exists.
                    withSource(ProductSource.valueOf(filter.columnMode.source.name))
                    withType(meta.type)
                    withEngine(meta.engine)
                    withLinkedId(meta.linkedId)
                    withLocation(filter.location?.toEntityLocation())
                    withSearchType(filter.searchType)
                    withPromotedFlag(meta.isPaidAd)
                    withProductEntity(ProductEntity(meta))
                    withYParams(params)
                    withAnalyticsIds(analyticIds)
                    withOffset(offset)
                    withReferrerCode(referrerKey!!)
                }
            }
            is ProductMeta.CarouselProduct -> {
                val productMeta = meta.productMeta
                val carouselMeta = meta.carouselMeta
                // Carousel clicks always take the search id stored under "HOME" instead of
                // searchIdKey, and use an empty string when none is stored.
                val searchId = searchIdHolder.get("HOME") ?: ""
                // The offset is computed from the carousel's order and position together with the
                // product, not read from the offset holder.
                val offset = carouselRepository.getOffset(carouselMeta.order, carouselMeta.position, productMeta)
                // Carousel analytics travel as one string field, instead of the filter-based ids
                // used for plain products.
                val analyticsIds = JSONObject()
                analyticsIds.put(
                    "carousel_params_json_str",
                    carouselMeta.getAnalyticsJSON(false, carouselSourceView).toString()
                )
                ProductIntent().apply {
                    withProductId(productMeta.productId)
                    withOwnerId(productMeta.ownerId)
                    withSearchId(searchId)
                    withSearchType("default")
                    withType(productMeta.type)
                    withEngine(productMeta.engine)
                    withLocation(filter.location?.toEntityLocation())
                    withLinkedId(productMeta.linkedId)
                    withAnalyticsIds(analyticsIds)
                    withYParams(params)
                    withProductEntity(ProductEntity(productMeta))
                    withCarouselClientParams(carouselMeta.clientParams)
                    withOffset(offset)
                    // carousel preview referrer
                    withReferrerCode(23)
                }
            }
            else -> throw IllegalArgumentException("$meta is not supported yet")
        }
    }

    /**
     * Prefers the filter stored under filterKey and falls back to the manager's current filter
     * when nothing is stored under that key.
     */
    private fun getFilter(): Filter {
        return rxFilterManager.getFilterByKey(filterKey) ?: rxFilterManager.getCurrentFilter()
    }

    private fun getLoadingTime(key: String): Long {
        return loadingTimeHolder.get(key)
    }
}
