/*
 * Turns recommended-seller list items into card-show events and sends them as a JSON payload to
 * the recommended-seller analytics. Each event pairs the item's meta with the carousel meta stored
 * by updateMeta, so updateMeta has to be called before map. The search id is looked up at send
 * time from the holder under the config's search-id key.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.RecommendedSellerAnalytics
import com.selmetec.youla.analitycs.event.RecommendedSellerEvent
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.presentation.model.CarouselMeta

import org.json.JSONObject

class RecommendedSellerHandler(
    private val recommendedSellerAnalytics: RecommendedSellerAnalytics,
    private val idHolder: SearchIdHolder,
    private val keyConfig: KeyConfig
) : ShowEventHandler<RecommendedSellerEvent> {

    /**
     * Reading this before updateMeta has run throws UninitializedPropertyAccessException.
     */
    private lateinit var carouselMeta: CarouselMeta

    override fun updateFilter(filter: Filter) {
        super.updateFilter(filter)
    }

    private fun getSearchId(): String {
        // An absent id becomes an empty string, so the search_id key is always present in the
        // payload.
        return idHolder.get(keyConfig.searchIdKey) ?: ""
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean = meta is YAdapterItemMeta.RecommendedSellerMeta

    override fun map(meta: AdapterItemMeta): RecommendedSellerEvent =
        RecommendedSellerEvent(carouselMeta, meta as YAdapterItemMeta.RecommendedSellerMeta)

    override fun handle(e: RecommendedSellerEvent) {
        // The alias and type go through putOpt, which leaves the key out when the carousel
        // settings or the value itself is null.
        recommendedSellerAnalytics.showCard(
            JSONObject()
                .put("source_view", SourceScreen.RECOMMENDED_SELLERS.label)
                .put("product_id", e.rsMeta.productId)
                .put("category_id", e.rsMeta.categoryId)
                .put("subcategory_id", e.rsMeta.subCategoryId)
                .put("owner_id", e.rsMeta.ownerId)
                .put("search_id", getSearchId())
                .put("carousel_block_qid", e.carouselMeta.qid)
                .put("carousel_block_position", e.carouselMeta.position)
                .put("carousel_block_order", e.carouselMeta.order)
                .putOpt("carousel_block_alias", e.carouselMeta.settings?.alias)
                .putOpt("carousel_block_type", e.carouselMeta.settings?.type)
        )
    }

    @Synchronized
    fun updateMeta(carouselMeta: CarouselMeta) {
        this.carouselMeta = carouselMeta
    }
}
