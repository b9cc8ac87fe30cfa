/*
 * Turns cashback web-view post messages and discount-screen visits into queued tracker events, and
 * adds discount fields to JSON that callers build elsewhere. handlePostMessage filters incoming
 * messages and routes them to the private show or click trackers. showManageDiscount and
 * discountsApply each map a SourceScreen to a source_screen string, using two different tables
 * that share the file-level string constants. The class keeps no state besides the injected
 * tracker, so calls need no particular order.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.data.model.product.ProductEntity
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * These are the wire values for source_screen, shared by both mapping tables below.
 */
private const val feedPopupSource = "feed_popup"
private const val deeplinkSource = "deeplink"
private const val webviewSource = "webview"
private const val popupSource = "popup"
private const val manageDiscountSource = "manage_discount"

class CashbackAnalytics @Inject constructor(
    private val yTracker: YTracker,
) {
    fun handlePostMessage(json: JSONObject) {
        // optString returns an empty string for a missing name, so unnamed messages are dropped
        // here too.
        if (json.optString("name") != "cashback_webview") {
            return
        }

        // Without a params object nothing is tracked. A missing button_action becomes an empty
        // string, not null.
        val params = json.optJSONObject("params") ?: return
        val buttonAction = params.optString("button_action")

        // Only "init" and "click" produce events, and every other action is silently ignored.
        when (json.optString("action")) {
            "init" -> trackWebviewShow(buttonAction)
            "click" -> trackWebviewClick(buttonAction)
        }
    }

    fun showManageDiscount(source: SourceScreen) {
        val params = JsonBuilder()
            .append("source_screen", getManageSourceScreen(source))
            .build()

        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.MANAGE_DISCOUNT_SHOW, params)
    }

    /**
     * Queues APPLY_DISCOUNT_POPUP_SHOW with every product id in an array plus the source_screen
     * from the apply table.
     */
    fun discountsApply(source: SourceScreen, products: List<AnalyticsData.ProductDiscount>) {
        val params = buildProductIdsParams(products)
            .append("source_screen", getApplySourceScreen(source))
            .build()

        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.APPLY_DISCOUNT_POPUP_SHOW, params)
    }

    /**
     * The (productId) destructuring takes each entry's first component. Ids keep list order and
     * duplicates stay, and an empty list sends an empty array.
     */
    private fun buildProductIdsParams(products: List<AnalyticsData.ProductDiscount>): JsonBuilder =
        JsonBuilder().append(
            "product_id",
            JSONArray().apply { products.forEach { (productId) -> put(productId) } }
        )

    /**
     * The apply table folds MAIN_POPUP, PROFILE_POPUP and POPUP into "popup", and sends PUSH and
     * PROFILE as "manage_discount". Any other value falls back to its own label, so PUSH becomes
     * "manage_discount" and an unlisted value sends source.label.
     */
    private fun getApplySourceScreen(source: SourceScreen): String = when(source) {
        SourceScreen.MAIN_POPUP -> popupSource
        SourceScreen.DEEPLINK -> deeplinkSource
        SourceScreen.WEBVIEW_POST -> webviewSource
        SourceScreen.PROFILE_POPUP -> popupSource
        SourceScreen.POPUP -> popupSource
        SourceScreen.PUSH -> manageDiscountSource
        SourceScreen.PROFILE -> manageDiscountSource
        else -> source.label
    }

    /**
     * This table differs from the apply one: MAIN_POPUP becomes "feed_popup", and PUSH and PROFILE
     * fall through to their labels.
     */
    private fun getManageSourceScreen(source: SourceScreen): String = when(source) {
        SourceScreen.MAIN_POPUP -> feedPopupSource
        SourceScreen.DEEPLINK -> deeplinkSource
        SourceScreen.WEBVIEW_POST -> webviewSource
        else -> source.label
    }

    /**
     * Mutates the given object and returns that same instance. is_discount_activated is true only
     * when showDiscount is set and discount > 0, so showDiscount true with discount 0 gives false.
     * The other three fields are written either way.
     */
    fun addDiscountParams(json: JSONObject, showDiscount: Boolean, product: ProductEntity): JSONObject {
        json.run {
            put("is_discount_activated", showDiscount && product.discount > 0)
            put("discount", product.discount)
            put("price", product.price)
            put("price_after_discount", product.discountedPrice)
        }

        return json
    }

    /**
     * Carries the web view's button_action, possibly empty, as the only parameter.
     */
    private fun trackWebviewClick(buttonAction: String) {
        val params = JsonBuilder()
            .append("button_action", buttonAction)
            .build()

        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.CASHBACK_WEBVIEW_CLICK, params)
    }

    private fun trackWebviewShow(buttonAction: String) {
        val params = JsonBuilder()
            .append("button_action", buttonAction)
            .build()

        yTracker.queueYTrackerEvent(AnalyticsContract.EventType.CASHBACK_WEBVIEW_SHOW, params)
    }
}
