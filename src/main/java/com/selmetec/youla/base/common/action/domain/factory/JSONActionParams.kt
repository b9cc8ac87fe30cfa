/*
 * Exposes a JSONObject as ActionParams, reading each field by a fixed key on every access rather
 * than caching it. A missing string key comes back as an empty string from optString. A missing
 * numeric key falls back to the default given, where -1 marks no popup or no screen.
 */
package com.selmetec.youla.base.common.action.domain.factory

import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import org.json.JSONObject

class JSONActionParams(
        private val json: JSONObject
) : ActionParams {

    override val categorySlug: String
        get() = json.optString("category_slug")

    override val storeId: String
        get() = json.optString("store_id")

    override val userType: String
        get() = json.optString("user_type")

    override val title: String
        get() = json.optString("title")

    override val text: String
        get() = json.optString("text")

    override val url: String
        get() = json.optString("url")

    override val productId: String
        get() = json.optString("product_id")

    override val disputeId: String
        get() = json.optString("dispute_id")

    override val orderId: String
        get() = json.optString("order_id")

    override val productIds: List<String>
        get() {
            // A missing or non-array product_ids gives an empty list; otherwise the elements are
            // copied in order.
            val jsonArray = json.optJSONArray("product_ids")
            val productIds = mutableListOf<String>()
            jsonArray?.let {
                val length = it.length()
                var index = 0
                while (index < length) {
                    productIds.add(it.getString(index))
                    index++
                }
            }
            return productIds
        }

    override val filterParams: FilterParams
        get() = JSONFilterParams(json)

    override val userId: String
        get() = json.optString("user_id")

    override val chatId: String
        get() = json.optString("chat_id")

    override val fiscalUrl: String
        get() = json.optString("fiscal_url")

    override val promocode: String
        get() = json.optString("promo_code")

    /**
     * A missing key maps to false through the null fallback.
     */
    override val isTrial: Boolean
        get() = json.getBooleanCompat("isTrial") ?: false

    override val tabId: Int
        get() = json.optInt("tab_id", 0)

    override val imageUrl: String
        get() = json.optString("image_url")

    override val popupId: Int
        get() = json.optInt("popup", -1)

    /**
     * Unlike popup and screen, a missing type key defaults to 0.
     */
    override val type: Int
        get() = json.optInt("type")

    override val actionPath: String
        get() = ""

    override val startWithFace: Boolean
        get() = json.getBooleanCompat("start_with_face") ?: false

    override val allParams: String
        get() = json.toString()

    /**
     * The analytics payload is the whole JSON serialized, the same string that toString returns.
     */
    override val analytics: String?
        get() = allParams

    override fun toString(): String = allParams

    override val screen: Int
        get() {
            // A missing screen key gives -1, which makes hasScreen false.
            return json.optInt("screen", -1)
        }

    override val hasScreen: Boolean
        get() = screen > -1
}
