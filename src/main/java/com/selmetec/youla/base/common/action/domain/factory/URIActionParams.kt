/*
 * Exposes the parameters of a Uri as ActionParams. Most properties read one query parameter
 * directly from the Uri on each access. Filter parameters and allParams instead use a JSONObject
 * built once, on first use, from every query parameter. actionPath is the Uri's encoded path,
 * which WebViewUrlActionFactory matches against its action paths.
 */
package com.selmetec.youla.base.common.action.domain.factory

import android.net.Uri
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.utils.ktx.optBoolean
import com.selmetec.youla.base.utils.ktx.optInt
import com.selmetec.youla.utils.ktx.optString
import org.json.JSONObject

class URIActionParams(
   private val uri: Uri
) : ActionParams {
    private val queryParams: Lazy<JSONObject> = lazy {
        // Every value is a string, and a name with no value maps to "". JSONFilterParams parses
        // string "attributes" and "location" values itself, so for example ?attributes=[...] still
        // yields an array.
        JSONObject(
            uri.queryParameterNames.map { it to (uri.getQueryParameter(it) ?: "") }.toMap()
        )
    }
    /**
     * This is always null here, whereas the JSON variant returns the full JSON text.
     */
    override val analytics: String? = null

    private val paramsJson: JSONObject by queryParams
    override val title: String get() = uri.optString("title")
    override val text: String get() = uri.optString("text")
    override val productId: String get() = uri.optString("product_id")
    /**
     * No query key is read for this, so the list is always empty.
     */
    override val productIds: List<String> get() = emptyList()
    override val tabId: Int get() = uri.optInt("tab_id", 0)
    override val screen: Int get() = uri.optInt("id", -1)
    override val hasScreen: Boolean get() = screen > -1
    override val url: String get() = uri.optString("url")
    override val imageUrl: String get() = uri.optString("image_url")
    /**
     * The fallback here is 11, while the JSON variant uses 11 only when a screen id is present.
     */
    override val type: Int get() = uri.optInt("type", 11)
    override val filterParams: FilterParams get() = JSONFilterParams(paramsJson)
    override val storeId: String get() = uri.optString("store_id")
    override val categorySlug: String get() = uri.optString("category_slug")
    /**
     * The path keeps its percent-encoding, and a Uri with no path gives "".
     */
    override val actionPath: String get() = uri.encodedPath ?: ""
    override val userId: String get() = uri.optString("user_id")
    override val userType: String get() = uri.optString("user_type")
    override val fiscalUrl: String get() = uri.optString("fiscal_url")
    override val chatId: String get() = uri.optString("chat_id")
    override val disputeId: String get() = uri.optString("dispute_id")
    override val promocode: String get() = uri.optString("promo_code")
    override val orderId: String get() = uri.optString("order_id")
    override val allParams: String get() = paramsJson.toString()
    override val startWithFace: Boolean get() = uri.optBoolean("start_with_face")
    override val isTrial: Boolean get() = uri.optBoolean("isTrial")
    override val popupId: Int get() = uri.optInt("popup", -1)

    /**
     * Calling this builds the lazy query JSON if it does not exist yet.
     */
    override fun toString(): String = allParams

}
