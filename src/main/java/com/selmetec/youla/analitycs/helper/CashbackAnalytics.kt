/*
 * Sends cashback and discount analytics events through the injected YTracker, each payload built
 * with a JsonBuilder. Events come from direct UI calls, or from webview post messages that
 * handlePostMessage routes by their "action". Two private mappers turn a SourceScreen into the
 * "source_screen" value. getSource serves the info dialog and manage-discount events, and
 * getApplySource serves the apply-discount popup. addDiscountParams sends nothing: it only adds
 * discount fields to an object the caller supplies.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.JsonBuilder
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.AnalyticsData
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CashbackAnalytics @Inject constructor(
        private val yTracker: YTracker
) {
    private val SOURCE_FEED_POPUP = "feed_popup"
    private val SOURCE_DEEPLINK = "deeplink"
    private val SOURCE_WEBVIEW = "webview"

    private val SOURCE_POPUP = "popup"
    private val SOURCE_MANAGE_DISCOUNT = "manage_discount"

    private val DIALOG_BUTTON_TRY = "try"
    private val DIALOG_BUTTON_REMINDER = "reminder"

    fun handlePostMessage(json : JSONObject) {
        // Only messages named "cashback_webview" that carry a "params" object send anything.
        // optString yields an empty string for a missing key, so a missing "button_action" is
        // still sent, and any action other than "init" or "click" is ignored.
        if ("cashback_webview" == json.optString("name")) {
            json.optJSONObject("params")?.let { params ->
                val button = params.optString("button_action")
                when(json.optString("action")) {
                    "init" -> showWebview(button)
                    "click" -> clickWebviewButton(button)
                }
            }
        }
    }

    fun showDialog(source: SourceScreen) {
        yTracker.queueEvent(EVENT_TYPE.CASHBACK_INFO_SHOW, JsonBuilder()
                .append("source_screen", getSource(source))
                .build())
    }

    fun clickReminderDialogButton(source: SourceScreen) = clickDialogButton(source, DIALOG_BUTTON_REMINDER)

    fun clickTryDialogButton(source: SourceScreen) = clickDialogButton(source, DIALOG_BUTTON_TRY)

    fun showManageDiscount(source: SourceScreen) {
        yTracker.queueEvent(EVENT_TYPE.MANAGE_DISCOUNT_SHOW, JsonBuilder()
                .append("source_screen", getSource(source))
                .build())
    }

    @Throws(JSONException::class)
    fun addDiscountParams(json : JSONObject, showDiscount : Boolean, product : ProductEntity) : JSONObject {
        return json.apply {
            // A discount counts as activated only when the caller allows it and the product's
            // discount is above zero. For example, showDiscount true with discount 0 gives false,
            // while "discount" is still written as 0.
            put("is_discount_activated", showDiscount && product.discount > 0)
            put("discount", product.discount)
            put("price", product.price)
            put("price_after_discount", product.discountedPrice)
        }
    }

    fun discountsApply(source: SourceScreen, products : List<AnalyticsData.ProductDiscount>) {
        // The builder from convertProductsToJson already holds "product_id", so "source_screen" is
        // added after it.
        yTracker.queueEvent(EVENT_TYPE.APPLY_DISCOUNT_POPUP_SHOW, convertProductsToJson(products)
                .append("source_screen", getApplySource(source))
                .build())
    }

    /**
     * The same event for the discount rows' own analytics data (the id of each product only).
     */
    @JvmName("discountsApplyOfRows")
    fun discountsApply(source: SourceScreen, products : List<com.selmetec.youla.analytics.AnalyticsData.ProductDiscount>) {
        yTracker.queueEvent(EVENT_TYPE.APPLY_DISCOUNT_POPUP_SHOW, JsonBuilder()
                .append("product_id", JSONArray(products.map { it.id }))
                .append("source_screen", getApplySource(source))
                .build())
    }

    private fun showWebview(button : String) {
        yTracker.queueEvent(EVENT_TYPE.CASHBACK_WEBVIEW_SHOW, JsonBuilder()
                .append("button_action", button)
                .build())
    }

    private fun clickWebviewButton(button : String) {
        yTracker.queueEvent(EVENT_TYPE.CASHBACK_WEBVIEW_CLICK, JsonBuilder()
                .append("button_action", button)
                .build())
    }

    private fun clickDialogButton(sourceScreen: SourceScreen, button : String) {
        yTracker.queueEvent(EVENT_TYPE.CASHBACK_INFO_CLICK, JsonBuilder()
                .append("source_screen", getSource(sourceScreen))
                .append("button", button)
                .build())
    }

    /**
     * Puts component1() of each element into "product_id" in list order. An empty list gives an
     * empty array.
     */
    private fun convertProductsToJson(productDiscounts : List<AnalyticsData.ProductDiscount>) : JsonBuilder {
        return JsonBuilder().apply {
            val array = JSONArray()
            productDiscounts.forEach {
                array.put(it.component1())
            }
            append("product_id", array)
        }
    }

    /**
     * Used for info-dialog and manage-discount events. Screens without their own mapping fall back
     * to their label, so PROFILE_POPUP is sent by its label here.
     */
    private fun getSource(sourceScreen: SourceScreen) =
            when (sourceScreen) {
                SourceScreen.MAIN_POPUP -> SOURCE_FEED_POPUP
                SourceScreen.DEEPLINK -> SOURCE_DEEPLINK
                SourceScreen.WEBVIEW_POST -> SOURCE_WEBVIEW
                else -> sourceScreen.label

            }

    /**
     * Used for apply-discount events. The three popup screens all become "popup", and PUSH and
     * PROFILE both become "manage_discount". So PROFILE_POPUP reports "popup" here, unlike in
     * getSource.
     */
    private fun getApplySource(sourceScreen: SourceScreen) =
            when (sourceScreen) {
                SourceScreen.MAIN_POPUP -> SOURCE_POPUP
                SourceScreen.PROFILE_POPUP -> SOURCE_POPUP
                SourceScreen.POPUP -> SOURCE_POPUP
                SourceScreen.PUSH -> SOURCE_MANAGE_DISCOUNT
                SourceScreen.PROFILE -> SOURCE_MANAGE_DISCOUNT
                SourceScreen.DEEPLINK -> SOURCE_DEEPLINK
                SourceScreen.WEBVIEW_POST -> SOURCE_WEBVIEW
                else -> sourceScreen.label
            }
}
