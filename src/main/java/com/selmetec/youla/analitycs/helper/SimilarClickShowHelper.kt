/*
 * Tracks clicks and shows for a list of similar products. Each event touches click or show pixels
 * under a session key built from pixelSessionPrefix and the current simQid. It then sends an ad
 * click or show through AnalyticsManager.mainPage(). Payloads come from AdShowEvent params,
 * extended with similarity fields from the latest ProductSimilarsMeta passed to addData. Until
 * addData supplies a meta, the qid is empty and the similarity fields are null.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.loader.data.ProductSimilarsMeta
import com.selmetec.youla.models.AnalyticsData
import com.selmetec.youla.analitycs.api.pixel.buildSessionKey
import com.selmetec.youla.models.entity.ProductEntity

import org.json.JSONObject

internal class SimilarClickShowHelper(
    private val tracker: YTracker,
    private val srcSimQid: String?,
    private val simDepth: Int,
    private val searchId: String?,
    searchType: String?,
    private val analyticsIds: JSONObject,
    private val pixelSessionPrefix: String,
    private val isMyProduct: Boolean,
    private val similarSourceView: String?
) : BaseProductListClickShowHelper() {
    /**
     * The initializer runs before the init block at the bottom, so the depth-0 override in init
     * wins. The private setter keeps later changes inside this class.
     */
    var searchType: String? = searchType
        private set
    private var meta: ProductSimilarsMeta? = null

    val similarType: String?
        get() = meta?.similarType

    val sourceProduct: String?
        get() = meta?.sourceProduct

    fun addData(meta: ProductSimilarsMeta?, products: List<ProductEntity>) {
        this.meta = meta
        addData(products)
    }

    override fun click(product: ProductEntity) {
        // Without meta the key is built with an empty qid rather than skipping the pixel.
        val simQid: String = meta?.simQid ?: ""
        tracker.touchClickPixels(buildSessionKey(pixelSessionPrefix, simQid), product.id)
        AnalyticsManager.mainPage()
            .adClick(paramsFromProduct(product))
    }

    override fun markAsShowAndSendEventIfNeed(product: ProductEntity) {
        val simQid: String = meta?.simQid ?: ""
        tracker.touchShowPixels(buildSessionKey(pixelSessionPrefix, simQid), product.id)
        AnalyticsManager.mainPage()
            .adShow(paramsFromProduct(product))
    }

    private fun paramsFromProduct(product: ProductEntity): JSONObject {
        val params: JSONObject = AdShowEvent(
            AnalyticsData.ProductDiscount(product),
            viewType,
            searchType,
            searchId,
            analyticsIds,
            product.promotionType.toInt(),
            true,
            similarSourceView
        ).params
        params.put("sim_depth", simDepth)
        // JSONObject.put with a null value removes the key, so "sim_qid" and "src_sim_qid" are
        // absent when their source is null.
        params.put("sim_qid", meta?.simQid)
        params.put("src_sim_qid", srcSimQid)
        // Similarity details are attached only for other sellers' products.
        if (!isMyProduct) {
            params.put("similar_type", meta?.similarType)
            params.put("source_product", meta?.sourceProduct)
        }
        return params
    }

    /**
     * With simDepth 0 and isMyProduct true, searchType becomes "my_similar", or "similar" for
     * other products. Deeper levels keep the constructor value.
     */
    init {
        // The first level of similar products gets its own search type
        if (simDepth == 0) {
            this.searchType = when {
                isMyProduct -> "my_similar"
                else -> "similar"
            }
        }
    }
}
