/*
 * Builds and reports show events for products inside a carousel. Each event sends an ad-show
 * payload plus a pixel hit keyed by the carousel. The filter-derived fields and the carousel meta
 * are mutable and are replaced through the synchronized updateFilter and updateMeta. map reads
 * them, falling back to defaults for missing filter values. A product is handled only while the
 * holder stores a non-empty search id under searchIdKey.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.MainPage
import com.selmetec.youla.analitycs.event.AdShowCarouselProduct
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.getAnalyticsIds
import com.selmetec.youla.analitycs.api.pixel.buildCarouselSessionKey
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.presentation.model.ProductMeta

import org.json.JSONObject

class AdShowCarouselProductHandler(
    private val feedParams: FeedAnalyticsParams,
    private var carouselMeta: CarouselMeta?,
    private val analytics: MainPage,
    private val searchIdKey: String,
    private val searchIdHolder: SearchIdHolder,
    private var analyticsIds: JSONObject?,
    private var viewType: String?,
    private var searchType: String?,
    private var sourceView: SourceScreen,
    private val pixelSessionPrefix: String
) : ShowEventHandler<AdShowCarouselProduct> {

    @Synchronized
    override fun updateFilter(filter: Filter) {
        analyticsIds = filter.getAnalyticsIds()
        viewType = filter.columnMode.beEventName
        searchType = filter.searchType
    }

    @Synchronized
    fun updateMeta(carouselMeta: CarouselMeta) {
        this.carouselMeta = carouselMeta
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        val searchId: String? = searchIdHolder.get(searchIdKey)
        // No event is built while the holder has no id, or only an empty one, for this key.
        return meta is ProductMeta.Product &&
                searchId != null && searchId.isNotEmpty()
    }

    override fun map(meta: AdapterItemMeta): AdShowCarouselProduct {
        val pC: ProductMeta.Product = meta as ProductMeta.Product
        // These defaults apply when updateFilter has not run yet: tile view and the search type
        // "default".
        val viewType: String = viewType ?: ColumnMode.TILE.beEventName
        val searchType: String = searchType ?: "default"
        val searchId: String = searchIdHolder.get(searchIdKey)?:""
        val analytics: JSONObject = analyticsIds?: JSONObject()
        // carouselMeta!! throws NullPointerException if neither the constructor nor updateMeta has
        // supplied a carousel before map runs.
        return AdShowCarouselProduct(
            pC, viewType, searchType, searchId, analytics, feedParams,
            sourceView, carouselMeta!!
        )
    }

    override fun handle(e: AdShowCarouselProduct) {
        analytics.adShow(e.params)

        // The pixel session key combines the prefix with the carousel id, so pixel shows are
        // grouped per carousel.
        analytics.pixelsShow(
            buildCarouselSessionKey(pixelSessionPrefix, e.carouselMeta.id),
            e.product_id
        )
    }
}
