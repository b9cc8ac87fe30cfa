/*
 * Reads route fields out of a JSON object with optString and optInt, so absent keys never throw
 * and return defaults instead.
 */
package com.selmetec.youla.utils.yaction

import org.json.JSONObject

class YActionJSONParser {

    fun getProductId(jsonObject: JSONObject): String {
        return jsonObject.optString("product_id", "")
    }

    fun getUserType(jsonObject: JSONObject): String {
        return jsonObject.optString("user_type")
    }

    fun getOrderId(jsonObject: JSONObject): String {
        return jsonObject.optString("order_id")
    }

    fun getDisputeId(jsonObject: JSONObject): String {
        return jsonObject.optString("dispute_id")
    }

    fun getUrl(jsonObject: JSONObject): String {
        return jsonObject.optString("url")
    }

    fun getUserId(jsonObject: JSONObject): String {
        return jsonObject.optString("user_id")
    }

    /**
     * Title, fiscal url and promo code fall back to a single space, while the getters without a
     * fallback get optString's empty string.
     */
    fun getTitle(jsonObject: JSONObject): String {
        return jsonObject.optString("title", " ")
    }

    fun getScreen(jsonObject: JSONObject): Int {
        // -1 marks a missing screen, and ScreenFactory maps it to no parameters.
        return jsonObject.optInt("screen", -1)
    }

    //PopupParsing
    fun getPopupId(jsonObject: JSONObject): Int {
        return jsonObject.optInt("popup", -1)
    }

    fun getFiscalUrl(jsonObject: JSONObject): String {
        return jsonObject.optString("fiscal_url", " ")
    }

    fun getTabId(jsonObject: JSONObject): String {
        // A missing tab id reads as "0".
        return jsonObject.optString("tab_id", "0")
    }

    fun getPromocode(jsonObject: JSONObject): String {
        return jsonObject.optString("promo_code", " ")
    }
}
