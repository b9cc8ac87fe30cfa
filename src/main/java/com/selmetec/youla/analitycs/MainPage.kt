/*
 * Collects main-screen analytics. productClick builds a product-click payload and returns it
 * without sending it. The other methods queue tab, profile, filter and ad events on the inherited
 * tracker, or a promo-create show event through the typed event builder. tabClick maps a UI event
 * id to a tab event type.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.getAnalyticsIds
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ktx.isFastSell

import javax.inject.Inject

import org.json.JSONObject

class MainPage
@Inject
constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder)
{

    private val CATEGORY_CREATE = "create"

    private val SUBCATEGORY_PROMO_CREATE = "promo_create"

    fun productClick(meta: ProductMeta.Product, loadingTime: Long,
                     currentFilter: Filter, searchId: String?,
                     feedAnalyticsParams: FeedAnalyticsParams): JSONObject? {
        // A loading time of -1 gives null. Otherwise click_time is the milliseconds since loading;
        // for example, loaded at 1000 and clicked at 3500 gives 2500.
        if (loadingTime == -1L) return null

        // The filter's analytics ids supply the bundle and suggestion flags. optString returns an
        // empty string for an absent key, so these three fields are still written.
        val ad = currentFilter.getAnalyticsIds()

        // Nullable paid and promotion flags become empty strings so their keys stay. A null
        // searchId leaves search_id out, since put with null removes the key.
        val values = JSONObject()
                .put("product_id", meta.productId)
                .put("is_promoted", meta.isPaidAd ?: "")
                .put("view_type", currentFilter.columnMode.beEventName)
                .put("search_type", currentFilter.searchType)
                .put("click_time", System.currentTimeMillis() - loadingTime)
                .put("search_id", searchId)
                .put("promotion_type", meta.promotionType ?: "")
                .put("is_discount_activated", meta.discount > 0)
                .put("discount", meta.discount)
                .put("price_after_discount", meta.discountedPrice)
                .put("price", meta.price)
                .put("bundle_id", ad.optString("bundle_id"))
                .put("flag_suggested_text", ad.optString("flag_suggested_text"))
                .put("flag_suggested_subcategory", ad.optString("flag_suggested_subcategory"))

        // The owner's verification flag is added only for fast-sell promotions.
        if (meta.promotionType.isFastSell()) {
            values.put("verified", meta.ownerIsVerified)
        }

        // source_screen is set only when the feed tag has non-whitespace text.
        if (!feedAnalyticsParams.feedSourceTag.isBlank()) {
            values.put("source_screen", feedAnalyticsParams.feedSourceTag)
        }

        return values
    }

    fun adClick(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.AD_CLICK, params)
    }

    fun adShow(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.AD_SHOW, params)
    }

    fun pixelsShow(sessionKey: String, productId: String) {
        tracker.touchShowPixels(sessionKey, productId)
    }

    // Each listed tab id queues its matching event with an empty payload; any other id queues
    // nothing.
    fun tabClick(event: YUIEvent) {
        val tracker = tracker

        val values = JSONObject()

        when (event.id) {
            YUIEvent.MAIN_TAB_EVENT_ID -> {
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_HOME, values)
            }
            YUIEvent.SEARCH_TAB_EVENT_ID -> {
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_SEARCH, values)
            }
            YUIEvent.FAV_TAB_EVENT_ID -> {
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_FAV, values)
            }
            YUIEvent.CHAT_TAB_EVENT_ID -> {
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_CHAT, values)
            }
            YUIEvent.ADD_PRODUCT_TAB_EVENT_ID -> {
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_ADD, values)
            }
            // The promo add tab reuses the add-product event type and differs only by its
            // source_screen value.
            YUIEvent.ADD_PRODUCT_TAB_PROMO_EVENT_ID -> {
                val params = JSONObject()
                        .put("source_screen", SourceScreen.PROMO_CREATE.label)
                tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_ADD, params)
            }
        }
    }

    fun profileClick() {
        tracker.queueEvent(EVENT_TYPE.MAIN_TAB_CLICK_PROFILE, JSONObject())
    }

    fun filterFabClick() {
        tracker.queueEvent(EVENT_TYPE.CLIENT_SEARCH_FILTER_CLICK, JSONObject())
    }

    fun addProductPromoShow() {
        queueYTrackerEvent(createYTrackerEvent(
                CATEGORY_CREATE,
                SUBCATEGORY_PROMO_CREATE
        ).actionShow())
    }
}
