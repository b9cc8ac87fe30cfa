/*
 * Fills a Meta's analytics JSON in place, either with default search fields on first read or with
 * a bundle id taken from an action.
 */
package com.selmetec.youla.filters.domain.model

import org.json.JSONException
import org.json.JSONObject

@Synchronized
fun Meta.getFilledAnalytics(search: String?): JSONObject {
    // Any existing key, even just bundle_id from fillFromBundle, skips the defaults and returns
    // the object unchanged.
    if (analyticsIds.length() != 0) return analyticsIds
    return try {
       analyticsIds.put("search_text", search ?: "")
                .put("flag_suggested_text", "0")
                .put("flag_suggested_subcategory", "0")
                .put("suggested_text", "")
                .put("suggested_subcategory", "0")
    } catch (e: JSONException) {
        analyticsIds
    }
}

fun Meta.fillFromBundle(bundleName: String, actionJson: JSONObject) {
    additionalText = bundleName
    // A missing bundle_id becomes an empty string, which putOpt still stores because it is
    // non-null.
    val bundleId = actionJson.optString("bundle_id", "")

    try {
        analyticsIds.putOpt("bundle_id", bundleId)
    } catch (ignored: JSONException) {

    }
}
