/*
 * Reports clicks and shows of products in a similar-products list. Each event touches click or
 * show pixels under a session key built from pixelSessionPrefix and the meta's simQid, then sends
 * an ad click or show event to mainPage with product discount data and similar-list fields.
 * setData(meta, products) has to be called for meta to be known; until then simQid falls back to
 * an empty string and the meta fields are null.
 */
package com.selmetec.youla.features.product.details.domain.analytics.helper

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.pixel.buildSessionKey
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.similars_list.domain.model.ProductSimilarsMeta
import com.selmetec.youla.main.MainPageAnalytics
import org.json.JSONObject

class SimilarClickShowHelper(
    private val analyticsTracker: AnalyticsTracker,
    private val mainPage: MainPageAnalytics,
    private val srcSimQid: String?,
    private val simDepth: Int,
    private val searchId: String?,
    private var searchType: String?,
    private val analyticsIds: JSONObject,
    private val pixelSessionPrefix: String,
    private val isMyProduct: Boolean,
    private val similarSourceView: String?) : BaseProductListClickShowHelper() {

    private var meta: ProductSimilarsMeta? = null
    private val beEventName: String = ColumnMode.LIST.beEventName

    init {
        // At depth 0 the searchType passed to the constructor is replaced, for example
        // "my_similar" when isMyProduct is true; at any other depth the passed value stays.
        if (simDepth == 0) {
            searchType = if (isMyProduct) {
                "my_similar"
            } else {
                "similar"
            }
        }
    }

    override fun click(p: ProductEntity) {
        val simQid = meta?.simQid ?: ""

        analyticsTracker.touchClickPixels(
            buildSessionKey(pixelSessionPrefix, simQid),
            p.id
        )
        mainPage.adClick(buildEventParams(p))
    }

    override fun markAsShowAndSendEventIfNeed(p: ProductEntity) {
        val simQid = meta?.simQid ?: ""

        analyticsTracker.touchShowPixels(
            buildSessionKey(pixelSessionPrefix, simQid),
            p.id
        )
        mainPage.adShow(buildEventParams(p))
    }

    fun getSearchType(): String? = searchType
    fun getSimilarType(): String? = meta?.similarType
    fun getSourceProduct(): String? = meta?.sourceProduct

    fun setData(meta: ProductSimilarsMeta?, products: List<ProductEntity>?) {
        // Meta is set before the list, so later shows use the simQid that matches these products.
        this.meta = meta
        setData(products)
    }

    private fun buildEventParams(productEntity: ProductEntity): JSONObject {
        return AdShowEvent(
            AnalyticsData.ProductDiscount(productEntity),
            beEventName,
            searchType,
            searchId,
            analyticsIds,
            productEntity.promotionType.toInt(),
            true,
            similarSourceView
        ).params
            .apply {
                // These keys are added after AdShowEvent builds its params, so they replace any
                // keys of the same name.
                put("sim_depth", simDepth)
                put("sim_qid", meta?.simQid)
                put("src_sim_qid", srcSimQid)
                // When isMyProduct is true, similar_type and source_product are left out, while
                // sim_qid is sent whatever the flag.
                if (!isMyProduct) {
                    put("similar_type", meta?.similarType)
                    put("source_product", meta?.sourceProduct)
                }
            }
    }
}
