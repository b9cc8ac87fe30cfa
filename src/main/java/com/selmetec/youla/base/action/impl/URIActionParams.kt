/*
 * Exposes a Uri's query string as ActionParams. Most properties read the Uri directly through
 * optString, optInt and optBoolean helpers with fallbacks. allParams and filterParams instead
 * share one JSONObject built lazily from all query parameters. Every value in that object is a
 * string, so JSONFilterParams falls back to parsing attributes and location from their string
 * form.
 */
package com.selmetec.youla.base.action.impl

import android.net.Uri
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.utils.ktx.optBoolean
import com.selmetec.youla.base.utils.ktx.optInt
import com.selmetec.youla.utils.ktx.optString
import org.json.JSONObject

class URIActionParams(private val uri: Uri) : ActionParams {

    /**
     * Built on the first access to allParams or filterParams and then reused for the life of this
     * instance.
     */
    private val jsonParams: JSONObject by lazy { buildJson(this) }
    override val analytics: String? = null

    /**
     * Each distinct parameter name gets one entry from getQueryParameter, which returns the first
     * decoded value when a name repeats; a name with no value maps to an empty string.
     */
    private fun buildJson(params: URIActionParams) = mutableMapOf<String, String>().let { mutableMap ->
        params.uri.queryParameterNames.forEach {
            mutableMap[it] = params.uri.getQueryParameter(it).orEmpty()
        }
        JSONObject(mutableMap.toMap())
    }

    /**
     * The action is identified by the encoded path; a Uri without a path gives an empty string.
     */
    override val actionPath: String
        get() = uri.encodedPath ?: ""
    override val allParams: String
        get() = jsonParams.toString()
    override val categorySlug: String
        get() = uri.optString("category_slug")
    override val chatId: String
        get() = uri.optString("chat_id")
    override val disputeId: String
        get() = uri.optString("dispute_id")
    override val filterParams: FilterParams
        get() = JSONFilterParams(jsonParams)
    override val fiscalUrl: String
        get() = uri.optString("fiscal_url")
    override val hasScreen: Boolean
        get() = screen > -1
    override val imageUrl: String
        get() = uri.optString("image_url")
    override val messageId: String
        get() = uri.optString("message_id")
    override val orderId: String
        get() = uri.optString("order_id")
    override val popupId: Int
        get() = uri.optInt("popup", -1)
    override val priceSetId: String
        get() = uri.optString("price_set_id")
    override val productId: String
        get() = uri.optString("product_id")
    /**
     * Always empty; no query parameter is read for it.
     */
    override val productIds: List<String>
        get() = emptyList()
    /**
     * Reads "id" with a fallback of -1, as PostMessageActionParams does.
     */
    override val screen: Int
        get() = uri.optInt("id", -1)
    override val storeId: String
        get() = uri.optString("store_id")
    override val tabId: Int
        get() = uri.optInt("tab_id", 0)
    override val text: String
        get() = uri.optString("text")
    override val title: String
        get() = uri.optString("title")
    /**
     * Passes 11 as the fallback for when "type" is absent.
     */
    override val type: Int
        get() = uri.optInt("type", 11)
    override val url: String
        get() = uri.optString("url")
    override val userId: String
        get() = uri.optString("user_id")
    override val userType: String
        get() = uri.optString("user_type")
    override val isTrial: Boolean
        get() = uri.optBoolean("isTrial")
    override fun toString(): String = allParams
}
