/*
 * Reports main-screen user actions through BaseAnalytics. Most methods queue a tracker event with
 * an EventType and a JSONObject of parameters. productClick only builds and returns the parameter
 * object, leaving the sending to its caller. tabClick maps bar positions 1 to 5 to event types,
 * and position 3 also sends a VK pixel INIT_CHECKOUT event.
 */
package com.selmetec.youla.main

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract.EventType
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.data.model.filters.YFilter
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import javax.inject.Inject
import org.json.JSONObject

class MainPageAnalytics @Inject constructor(
        analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker), MainPageAnalyticsProvider {

    override fun adShow(params: JSONObject) {
        queueYTrackerEvent(EventType.AD_SHOW, params)
    }

    override fun adClick(params: JSONObject) {
        queueYTrackerEvent(EventType.AD_CLICK, params)
    }

    /**
     * A null searchId makes org.json's put drop the key, while a null promotionType is stored as
     * an empty string; a discount of 10 gives is_discount_activated true, 0 gives false.
     */
    override fun productClick(
        meta: ProductItemMeta,
        currentFilter: YFilter,
        searchId: String?
    ): JSONObject = JSONObject().also {
        val analyticsIds = currentFilter.getAnalyticsIds()
        it.put("product_id", meta.productId)
        it.put("view_type", currentFilter.columnMode.beEventName)
        it.put("search_type", currentFilter.searchType)
        it.put("search_id", searchId)
        it.put("promotion_type", meta.promotionType ?: "")
        it.put("is_discount_activated", meta.discount > 0)
        it.put("discount", meta.discount)
        it.put("price_after_discount", meta.discountedPrice)
        it.put("price", meta.price)
        // optString yields an empty string when the filter has no such id.
        it.put("bundle_id", analyticsIds.optString("bundle_id"))
        it.put("flag_suggested_text", analyticsIds.optString("flag_suggested_text"))
        it.put("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"))
    }

    override fun profileClick() {
        val params = JSONObject()
        queueYTrackerEvent(EventType.MAIN_TAB_CLICK_PROFILE, params)
    }

    /**
     * Positions match those in MainFragment; any other tabId sends nothing.
     */
    override fun tabClick(tabId: Int) {
        val params = JSONObject()
        when (tabId) {
            1 -> queueYTrackerEvent(EventType.MAIN_TAB_CLICK_HOME, params)
            2 -> queueYTrackerEvent(EventType.MAIN_TAB_CLICK_SEARCH, params)
            3 -> {
                queueYTrackerEvent(EventType.MAIN_TAB_CLICK_ADD, params)
                sendNewPixelEvent(VkPixelEvent(getPixelSettings(), PixelEventType.INIT_CHECKOUT))
            }
            4 -> queueYTrackerEvent(EventType.MAIN_TAB_CLICK_CHAT, params)
            5 -> queueYTrackerEvent(EventType.MAIN_TAB_CLICK_FAV, params)
        }
    }

    override fun pixelsShow(sessionKey: String, productId: String) {
        touchShowPixels(sessionKey, productId)
    }

    override fun filterFabClick() {
        queueYTrackerEvent(EventType.CLIENT_SEARCH_FILTER_CLICK, JSONObject())
    }
}
