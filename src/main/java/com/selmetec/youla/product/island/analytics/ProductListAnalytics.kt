/*
 * Reports a click on a product tagged with the list column mode. click builds one JSON parameter
 * set from the product fields and the AnalyticsIdsBox, and queues it as an AD_CLICK tracker event.
 * It then fires click pixels under a session key built from the prefix and simQid. Last, it hands
 * the same JSONObject to the main-page analytics provider.
 */
package com.selmetec.youla.product.island.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.buildSessionKey
import com.selmetec.youla.analytics.AnalyticsData
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import org.json.JSONObject
import javax.inject.Inject

class ProductListAnalytics @Inject constructor(
    private val mainPageAnalytics: MainPageAnalyticsProvider,
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

    fun click(
        productId: String,
        productName: String,
        productDiscount: Int,
        productPrice: Long,
        productDiscontedPrice: Long,
        simQid: String?,
        promotionType: Int,
        analyticsIdsBox: AnalyticsIdsBox,
        pixelSessionPrefix: String
    ) {
        // createAdShowParams takes promotionType before simQid, the reverse of click, so both must
        // be reordered together if either one changes.
        val adShowParams = createAdShowParams(
            productId, productName, productDiscount, productPrice,
            productDiscontedPrice, promotionType, simQid, analyticsIdsBox
        )
        queueYTrackerEvent(AnalyticsContract.EventType.AD_CLICK, adShowParams)
        touchClickPixels(
            sessionKey = buildSessionKey(pixelSessionPrefix, simQid),
            productId = productId
        )
        mainPageAnalytics.adClick(adShowParams)
    }

    private fun createAdShowParams(
        productId: String,
        productName: String,
        productDiscount: Int,
        productPrice: Long,
        productDiscontedPrice: Long,
        promotionType: Int,
        simQid: String?,
        analyticsIdsBox: AnalyticsIdsBox
    ): JSONObject {
        // Empty strings and a zero fill the ProductDiscount slots that this click does not supply.
        // The AdShowEvent is built only to get its params, which are then extended.
        val adShowParams = AdShowEvent(
            AnalyticsData.ProductDiscount(
                productId, productName, "", "", productDiscount,
                0, productPrice, productDiscontedPrice
            ),
            ColumnMode.LIST.beEventName, analyticsIdsBox.searchType, analyticsIdsBox.searchId,
            analyticsIdsBox.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT), promotionType, true,
            null
        ).params
        // sim_depth and src_sim_qid are added after the event has built its params, so they sit
        // alongside the event's own keys.
        adShowParams.put("sim_depth", analyticsIdsBox.simDepth)
        // With org.json, a null simQid removes the src_sim_qid key instead of storing a null
        // value.
        adShowParams.put("src_sim_qid", simQid)
        return adShowParams
    }
}
