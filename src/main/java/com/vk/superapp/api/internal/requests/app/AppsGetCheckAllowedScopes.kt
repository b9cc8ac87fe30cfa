/*
 * Asks which of the given scopes an app is allowed and returns a map from scope name to allowed
 * flag.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsGetCheckAllowedScopes(appId: Long, scopes: String) : WebApiRequest<Map<String, Boolean>>("apps.checkAllowedScopes") {
    init {
        param("app_id", appId)
        param("scopes", scopes)
    }

    override fun parse(responseJson: JSONObject): Map<String, Boolean> {
        // optJSONArray gives null for a missing or non-array response, so the result is then an
        // empty map instead of an error.
        val jsonArray = responseJson.optJSONArray("response")

        return jsonArray?.let { array ->
            (0 until array.length()).mapNotNull {
                val jsonObject = array.optJSONObject(it) ?: return@mapNotNull null
                // Non-object entries are dropped; if a scope repeats, toMap keeps the last pair,
                // so [{"scope":"a","allowed":false},{"scope":"a","allowed":true}] gives {a=true}.
                jsonObject.getString("scope") to jsonObject.getBoolean("allowed")
            }.toMap()
        }.orEmpty()
    }
}
