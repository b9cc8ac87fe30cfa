/*
 * Writes analytics fields into filter metadata. One helper copies a bundle's name and bundle_id
 * from an action JSON. The other fills default search analytics into analyticsIds and returns it.
 */
package com.selmetec.youla.filters.api.data.model

import com.selmetec.youla.data.model.filters.YMeta
import org.json.JSONException
import org.json.JSONObject

internal fun Meta.fillFromBundle(
    bundleName: String,
    actionJson: JSONObject
) {
    additionalText = bundleName
    actionJson.optString("bundle_id", "").let {
        try {
            analyticsIds.putOpt("bundle_id", it)
        } catch (ignored: JSONException) {
        }
    }
}

@Synchronized
internal fun YMeta.getFilledAnalytics(search: String?): JSONObject =
    if (analyticsIds.length() == 0) {
        try {
            analyticsIds.put("search_text", search ?: "")
                .put("flag_suggested_text", "0")
                .put("flag_suggested_subcategory", "0")
                .put("suggested_subcategory", "0")
        } catch (ignore: JSONException) {
            analyticsIds
        }
    } else {
        analyticsIds
    }
