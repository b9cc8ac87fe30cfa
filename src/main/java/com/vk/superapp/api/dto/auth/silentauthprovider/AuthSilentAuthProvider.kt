/*
 * Holds one app package that may serve silent auth, with an optional SHA and a weight, and
 * converts it to and from JSON under upper-case keys; the list converters call the single-object
 * ones element by element.
 */
package com.vk.superapp.api.dto.auth.silentauthprovider

import com.vk.core.util.toJSONArray
import org.json.JSONArray
import org.json.JSONObject

data class AuthSilentAuthProvider(
    val appPackage: String,
    val appSha: String?,
    val weight: Int = 0
) {
    companion object {

        /**
         * getString throws if APP_PACKAGE is missing, while optString yields an empty string, not
         * null, for a missing APP_SHA, and optInt yields 0 for a missing WEIGHT.
         */
        fun JSONObject.fromJson() = AuthSilentAuthProvider(
            appPackage = getString("APP_PACKAGE"),
            appSha = optString("APP_SHA"),
            weight = optInt("WEIGHT"),
        )

        fun AuthSilentAuthProvider.toJson(): JSONObject = JSONObject()
            .put("APP_PACKAGE", appPackage)
            .put("APP_SHA", appSha)
            .put("WEIGHT", weight)

        fun JSONArray.fromJson(): List<AuthSilentAuthProvider> = buildList {
            for (i in 0 until this@fromJson.length()) {
                val jo = this@fromJson.getJSONObject(i)
                // Parses in array order.
                add(jo.fromJson())
            }
        }

        fun List<AuthSilentAuthProvider>.toJson(): JSONArray {
            return map { o -> o.toJson() }.toJSONArray()
        }
    }
}
