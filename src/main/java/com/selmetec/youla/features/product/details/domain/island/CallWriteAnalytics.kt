/*
 * Builds the flat string map of analytics parameters for a product. It holds the product id,
 * owner, auth state, price and discount figures and simDepth, then selected keys copied from
 * analyticsIds when present. A serialized carousel JSON inside analyticsIds is merged key by key
 * through putAllFromJson, so the map mixes fixed fields with whatever the caller passed along.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.utils.TypeFormatter
import org.json.JSONException
import org.json.JSONObject

// copies every key of the json into the map, values taken as strings
private fun MutableMap<String, String>.putAllFromJson(
    json: JSONObject
) {
    val keys = json.keys()
    while (keys.hasNext()) {
        val key: String = keys.next()
        // Non-string values are stored in their string form, and a key already in the map is
        // overwritten.
        val value: String = json.optString(key, "")
        this[key] = value
    }
}

internal fun getDefaultAnalyticsParams(
    analyticsIds: JSONObject?,
    product: ProductEntity,
    isAuthorised: Boolean,
    simDepth: Int
): Map<String, String> {
    val map = mutableMapOf<String, String>()
    map["productId"] = product.id
    // A product without an owner gets an empty recipientId.
    map["recipientId"] = product.owner?.id ?: ""
    map["Auth"] = if (isAuthorised) "On" else "Off"
    map["can_buy"] = if (product.isCanBuy) "1" else "0"
    map["fullscreen"] = "0"
    map["sim_depth"] = simDepth.toString()
    map["is_discount_activated"] = TypeFormatter.paramBooleanValue(product.discount > 0)
    map["discount"] = product.discount.toString()
    map["price"] = product.price.toString()
    map["price_after_discount"] = product.discountedPrice.toString()
    try {
        map["promotion_type"] = product.promotionType.toString()
    } catch (ignore: Exception) {
    }

    if (analyticsIds != null && analyticsIds.has("sim_qid")) {
        // The incoming sim_qid is renamed to src_sim_qid here, unlike the other keys, which keep
        // their names.
        map.put("src_sim_qid", analyticsIds.optString("sim_qid"))
    }
    if (analyticsIds != null && analyticsIds.has("similar_type")) {
        map.put("similar_type", analyticsIds.optString("similar_type"))
    }
    if (analyticsIds != null && analyticsIds.has("source_product")) {
        map.put("source_product", analyticsIds.optString("source_product"))
    }
    if (analyticsIds != null && analyticsIds.has("bundle_id")) {
        map.put("bundle_id", analyticsIds.optString("bundle_id"))
    }
    if (analyticsIds != null && analyticsIds.has("bundle_get_qid")) {
        map.put("bundle_get_qid", analyticsIds.optString("bundle_get_qid"))
    }
    if (analyticsIds != null && analyticsIds.has("flag_suggested_text")) {
        map.put("flag_suggested_text", analyticsIds.optString("flag_suggested_text"))
    }
    if (analyticsIds != null && analyticsIds.has("flag_suggested_subcategory")) {
        map.put("flag_suggested_subcategory", analyticsIds.optString("flag_suggested_subcategory"))
    }
    if (analyticsIds != null && analyticsIds.has("bundle_id")) {
        map.put("bundle_id", analyticsIds.optString("bundle_id"))
    }
    if (analyticsIds != null && analyticsIds.has("source_screen")) {
        map.put("source_screen", analyticsIds.optString("source_screen"))
    }

    // The carousel string is parsed and every key is merged over the map, so a carousel key such
    // as price replaces the product value set above; text that is not valid JSON is skipped and
    // adds nothing.
    if (analyticsIds != null && analyticsIds.has("carousel_params_json_str")) {
        try {
            val old: JSONObject = JSONObject(analyticsIds.optString("carousel_params_json_str"))
            map.putAllFromJson(old)
        } catch (ignore: JSONException) {
        }
    }
    // Put after the carousel merge, so a source_view from analyticsIds wins over one from the
    // carousel JSON.
    if (analyticsIds != null && analyticsIds.has("source_view")) {
        map.put("source_view", analyticsIds.optString("source_view"))
    }
    return map
}
