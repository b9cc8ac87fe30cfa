/*
 * Turns one carousel from the feed query result into an adapter carousel item by passing each
 * product entry through the product tile mapper. The carousel's settings, client params, action
 * and home-screen flag go into a CarouselMeta. The carousel item and its trailing show-more tile
 * share that CarouselMeta.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.CarouselSettings
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import org.json.JSONObject

class FeedCarouselMapper(
    private val vhSettings: VhSettings,
    private val productTileMapper: ProductTileFromFeedProductMapper,
    private val resourceProvider: ResourceProvider
) : Function<FeedQuery.Carousel, YAdapterItem.CarouselItem> {
    /**
     * Resolved once, on the first carousel that needs a show-more tile, and reused for every later
     * carousel.
     */
    private val showMoreText by lazy {
        resourceProvider.getString(R.string.show_all_ads)
    }
    override fun apply(carousel: FeedQuery.Carousel): YAdapterItem.CarouselItem {
        val title = carousel.title
        val items = arrayListOf<YAdapterItem>()
        for(item in carousel.items) {
            val productTile = item.onProductItem
            // Entries that are not product items are dropped, so the result can hold fewer items
            // than the carousel had.
            if (productTile != null) {
                items.add(
                    productTileMapper.apply(
                        productTile.product.feedProduct,
                        productTile.productAnalytics.productAnalytics,
                        productTile.offsetProduct)
                )
            }
        }
        val settings = carousel.settings.let {
            CarouselSettings(it.canDelete, it.hasFeed, it.feedLimit, it.previewLimit, it.type, it.alias)
        }
        // Parsed from the raw string; the JSONObject constructor throws JSONException when the
        // text is not a JSON object.
        val clientParams = JSONObject(carousel.clientParams)
        val action = carousel.action
        // A null or blank action becomes an empty JSON object instead of being parsed.
        val actionJson = if (action.isNullOrBlank()) JSONObject() else JSONObject(action)
        val meta = CarouselMeta(title, clientParams, carousel.qid, carousel.carouselId, carousel.position, carousel.order, settings, actionJson, vhSettings.isHomeScreen)
        // The show-more tile is appended only when the carousel has a feed and at least one
        // product was mapped, so a carousel with no products never gets a lone show-more tile.
        if (hasFeed(settings) && items.size > 0) {
            items.add(YAdapterItem.CarouselShowMoreItem(showMoreText, vhSettings.backgroundRes, meta))
        }
        return YAdapterItem.CarouselItem(title, settings.canDelete, hasFeed(settings),
            items, meta)
    }


    /**
     * Recommendation carousels count as having no feed even when the flag is set; e.g.
     * hasFeed=true with type "recommendation" gives false.
     */
    private fun hasFeed(settings: CarouselSettings): Boolean =
        settings.hasFeed && settings.type != "recommendation"
}
