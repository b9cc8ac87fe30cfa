/*
 * Turns a click on a home feed product into analytics events and a navigation event, for both
 * plain product items and products inside a carousel. init must run first, because every lateinit
 * key is read from the KeyConfig passed there. productClick sends analytics first. It then routes
 * either to a web view for partner links or to a product screen whose ProductIntent is built by
 * map. Both map and sendAnalytics take their filter from resolveFilter and their search id from
 * SearchIdHolder.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.buildCarouselSessionKey
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.utils.ktx.add
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.Carousel
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.copyWithAnalyticsIds
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.YParams
import javax.inject.Inject
import org.json.JSONObject

class HomeProductClickInteractor @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val offsetMapHolder: OffsetMapHolder,
    private val searchIdHolder: SearchIdHolder,
    @Carousel private val carouselRepository: CarouselRepository,
    private val filterParamsMapper: FilterParamsMapper,
    private val analyticsFactory: AnalyticsFactory,
    private val resourceProvider: ResourceProvider
) : AbstractProductClickInteractor() {

    /**
     * Fixed screen tag passed to getAnalyticsJSON for carousel items, in both the intent and the
     * click analytics.
     */
    private val sourceScreen: SourceScreen = SourceScreen.CAROUSEL_PRODUCTS_BLOCK

    /**
     * These keys are assigned only in init; reading one before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchIdKey: String
    private lateinit var filterKey: String
    private lateinit var offsetKey: String
    private lateinit var feedPixelSessionKey: String
    private lateinit var source: Source

    /**
     * Kept whole because productClick reads openPartnerLinkInWebView at click time rather than
     * caching it in init.
     */
    private lateinit var keyConfig: KeyConfig

    /**
     * Prefers the filter registered under this config's filter key and falls back to the manager's
     * current filter when none is stored.
     */
    private fun resolveFilter(): Filter =
        rxFilterManager.getFilterByKey(filterKey) ?: rxFilterManager.getCurrentFilter()

    /**
     * Copies the config's keys into fields; calling it again re-points the interactor at another
     * config.
     */
    fun init(keyConfig: KeyConfig) {
        this.keyConfig = keyConfig
        searchIdKey = keyConfig.searchIdKey
        filterKey = keyConfig.supportedFilterKey
        offsetKey = keyConfig.offsetKey
        feedPixelSessionKey = keyConfig.pixelSessionKey
        source = keyConfig.productClickSource
    }

    /**
     * Builds the product screen intent; any meta other than ProductItemMeta or CarouselItemMeta
     * throws IllegalArgumentException. Both branches carry the same YParams mapped from the
     * resolved filter.
     */
    override fun map(meta: ProductMeta): ProductIntent {
        val filter = resolveFilter()
        val yParams = YParams()
        yParams.putAll(filterParamsMapper.map(filter))
        when (meta) {
            is ProductItemMeta ->
                return ProductIntent()
                    .withProductId(meta.productId)
                    .withOwnerId(meta.ownerId)
                    .withSearchId(searchIdHolder.get(searchIdKey))
                    .withSource(filter.columnMode.source)
                    .withType(meta.type)
                    .withEngine(meta.engine)
                    .withLinkedId(meta.linkedId)
                    .withLocation(filter.location)
                    .withSearchType(filter.searchType)
                    .withProductEntity(ProductEntity(meta))
                    .withYParams(yParams)
                    .withAnalyticsIds(filter.copyWithAnalyticsIds().getAnalyticsIds())
                    .withOffset(offsetMapHolder.get(offsetKey, meta.productId))
                    .withSource(source)

            is CarouselItemMeta -> {
                // Carousel items ignore the configured search id key and read the id stored under
                // "HOME", using an empty string when absent; the search type is fixed to
                // "default".
                val productMeta = meta.productMeta
                val carouselMeta = meta.carouselMeta

                return ProductIntent()
                    .withProductId(productMeta.productId)
                    .withOwnerId(productMeta.ownerId)
                    .withSearchId(searchIdHolder.get("HOME") ?: "")
                    .withSearchType("default")
                    .withType(productMeta.type)
                    .withEngine(productMeta.engine)
                    .withLocation(filter.location)
                    .withLinkedId(productMeta.linkedId)
                    .withAnalyticsIds(
                        JSONObject().apply {
                            // The carousel analytics JSON is stored as a string under a single
                            // key, not as a nested object.
                            put(
                                "carousel_params_json_str",
                                carouselMeta.getAnalyticsJSON(
                                    false,
                                    sourceScreen
                                ).toString()
                            )
                        }
                    )
                    .withYParams(yParams)
                    .withProductEntity(ProductEntity(productMeta))
                    .withCarouselClientParams(carouselMeta.clientParams)
                    .withOffset(
                        carouselRepository.getOffset(
                            carouselMeta.order,
                            carouselMeta.position,
                            productMeta
                        )
                    )
                    .withSource(source)
            }

            else -> throw IllegalArgumentException("$meta is not supported yet")
        }
    }

    /**
     * Analytics are sent before the meta type is checked, so an unsupported meta reaches
     * sendAnalytics (which matches neither branch) and then throws here.
     */
    override fun productClick(meta: ProductMeta) {
        sendAnalytics(meta)
        val (link: String?, isYAPartner) = when (meta) {
            is ProductItemMeta -> Pair(meta.partnerLink, meta.partnerAd)
            is CarouselItemMeta -> Pair(
                meta.productMeta.partnerLink,
                meta.productMeta.partnerAd
            )

            else -> throw IllegalArgumentException("$meta is not supported yet")
        }

        // All three must hold. For example, a partner ad with a null or empty link falls through
        // to the product screen.
        if (keyConfig.openPartnerLinkInWebView && isYAPartner && !link.isNullOrEmpty()) {
            eventsDelegate.postEvent(
                YRouteEvent.WebViewScreen(resourceProvider.getString(R.string.internet_shop), link)
            )
        } else {
            // map runs only on this path, so partner links opened in the web view never build a
            // ProductIntent.
            eventsDelegate.postEvent(YRouteEvent.ProductScreen(map(meta)))
        }
    }

    /**
     * Reports the click as an ad click and fires a pixel show, choosing the pixel session per item
     * type.
     */
    override fun sendAnalytics(meta: ProductMeta) {
        val analyticsTrackerSource: MainPageAnalytics = analyticsFactory.mainAnalytics()
        val searchId: String? = searchIdHolder.get(searchIdKey)
        val filter = resolveFilter()

        when (meta) {
            is ProductItemMeta -> {
                val analyticsData = analyticsTrackerSource.productClick(
                    meta,
                    resolveFilter(),
                    searchId
                )
                analyticsTrackerSource.adClick(analyticsData)
                // Plain items use the feed's pixel session key from the config.
                analyticsTrackerSource.pixelsShow(feedPixelSessionKey, meta.productId)
            }

            is CarouselItemMeta -> {
                val carouselAnalyticsJSON = meta.carouselMeta.getAnalyticsJSON(
                    false,
                    sourceScreen
                )

                val newAnalyticsData = analyticsTrackerSource.productClick(
                    meta.productMeta,
                    filter,
                    searchId
                )

                // Carousel pixels are grouped in a session keyed by the carousel id rather than
                // the feed session.
                val pageSessionKey = buildCarouselSessionKey(
                    "carousel_block",
                    meta.carouselMeta.id
                )

                // Merges the carousel analytics into the product click data so one adClick carries
                // both.
                newAnalyticsData.add(carouselAnalyticsJSON)
                analyticsTrackerSource.adClick(newAnalyticsData)
                analyticsTrackerSource.pixelsShow(pageSessionKey, meta.productId)
            }
        }
    }
}
