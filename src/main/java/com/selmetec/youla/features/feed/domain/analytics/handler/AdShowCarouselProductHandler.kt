/*
 * Turns product items inside a carousel into AdShowCarouselProduct events and reports them.
 * canHandle accepts a product only while a non-empty search id is stored; map builds the event
 * from state set earlier by updateFilter and updateMeta; handle sends the ad show and a pixel show
 * keyed to the carousel. updateMeta must run before map, or the carouselMeta!! in map throws.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.buildCarouselSessionKey
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.features.feed.domain.analytics.event.AdShowCarouselProduct
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler
import org.json.JSONObject

class AdShowCarouselProductHandler (
    private var carouselMeta: CarouselMeta? = null,
    private val analytics: MainPageAnalytics,
    private val searchIdKey: String,
    private val searchIdHolder: SearchIdHolder,
    private var analyticsIds: JSONObject? = null,
    private var viewType: String? = null,
    private var searchType: String? = null,
    private var sourceView: SourceScreen,
    private val pixelSessionPrefix: String
) : ShowEventHandler<AdShowCarouselProduct>, FilterHandler {
    override fun canHandle(meta: AdapterItemMeta): Boolean {
        val searchId = searchIdHolder.get(searchIdKey)
        // Products seen before a search id is stored are not tracked at all.
        return meta is ProductItemMeta && !searchId.isNullOrEmpty()
    }

    /**
     * Locks on this handler together with updateMeta; map reads the same fields without taking the
     * lock.
     */
    @Synchronized
    override fun updateFilter(filter: Filter) {
        this.analyticsIds = filter.getAnalyticsIds()
        this.viewType = filter.columnMode.beEventName
        this.searchType = filter.searchType
    }

    @Synchronized
    fun updateMeta(carouselMeta: CarouselMeta) {
        this.carouselMeta = carouselMeta
    }

    override fun handle(e: AdShowCarouselProduct) {
        analytics.adShow(e.params)
        // The pixel session key joins the handler's prefix with the carousel id taken from the
        // event, not from the handler's current carouselMeta.
        buildCarouselSessionKey(pixelSessionPrefix, e.carouselMeta.id)
            .let { analytics.pixelsShow(it, e.product_id) }
    }

    override fun map(meta: AdapterItemMeta): AdShowCarouselProduct {
        // Fallbacks before updateFilter runs: tile view type, search type default and an empty
        // JSON object; a missing search id becomes an empty string.
        return AdShowCarouselProduct(
            productMeta = meta as ProductItemMeta,
            viewType = viewType ?: ColumnMode.TILE.beEventName,
            searchType = searchType ?: "default",
            searchId = searchIdHolder.get(searchIdKey) ?: "",
            analyticsId = analyticsIds ?: JSONObject(),
            sourceView = sourceView,
            carouselMeta = carouselMeta!!
        )
    }
}
