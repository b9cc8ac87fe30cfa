/*
 * Reads action parameters from a single JSON object, such as a posted message. Each property reads
 * its key again on every access, and nothing is cached. Missing strings come back empty, and
 * missing numbers fall back to the default given at each call. The filter wrapper reads the same
 * object, so filter keys sit beside the action keys at the top level. The presence of a screen id
 * decides the action type.
 */
package com.selmetec.youla.base.common.action.domain.factory

import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import org.json.JSONObject

class PostMessageActionParams(
    private val json: JSONObject
) : ActionParams {
    override val title: String
        get() = json.optString("title")
    override val text: String
        get() = json.optString("text")
    override val productId: String
        get() = json.optString("product_id")
    override val productIds: List<String>
        get() {
            // A missing "product_ids" key, or one whose value is not an array, gives an empty
            // list. Otherwise the elements are read as strings in index order.
            return json.optJSONArray("product_ids")
                ?.let {
                    (0 until it.length()).map { i ->
                        it.getString(i)
                    }
                } ?: listOf()
        }
    /**
     * A new wrapper is made on every access, but it shares this same JSONObject.
     */
    override val filterParams: FilterParams
        get() = JSONFilterParams(json)
    override val tabId: Int
        get() = json.optInt("tab_id", 0)
    /**
     * This is -1 when "id" is absent or not a number, so hasScreen is true only for ids of 0 or
     * more. For example, {"id":3,"type":5} gives hasScreen true and type 11.
     */
    override val screen: Int
        get() = json.optInt("id", -1)
    override val hasScreen: Boolean
        get() = screen > -1
    override val url: String
        get() = json.optString("url")
    override val imageUrl: String
        get() = json.optString("image_url")
    // a screen id always means type 11
    override val type: Int
        get() = if (hasScreen) 11 else json.optInt("type")
    override val storeId: String
        get() = json.optString("store_id")
    override val userId: String
        get() = json.optString("user_id")
    override val userType: String
        get() = json.optString("user_type")
    override val categorySlug: String
        get() = json.optString("category_slug")
    /**
     * This is always empty here, so WebViewUrlActionFactory.canHandle finds none of its paths in
     * it.
     */
    override val actionPath: String
        get() = ""
    override val fiscalUrl: String
        get() = json.optString("fiscal_url")
    override val chatId: String
        get() = json.optString("chat_id")
    override val disputeId: String
        get() = json.optString("dispute_id")
    override val orderId: String
        get() = json.optString("order_id")
    /**
     * This serialises the whole object, and analytics returns the same text.
     */
    override val allParams: String
        get() = json.toString()
    override val analytics: String
        get() = allParams
    override val startWithFace: Boolean
        get() = json.getBooleanCompat("start_with_face") ?: false

    override val isTrial: Boolean
        get() = false
    override val promocode: String
        get() = json.optString("promo_code")
    /**
     * -1 means the "popup" key is absent.
     */
    override val popupId: Int
        get() = json.optInt("popup", -1)
}
