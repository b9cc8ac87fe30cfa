/*
 * Holds the super app token from an auth continuation response and builds it from a JSON object
 * through the companion parse method.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONException
import org.json.JSONObject

data class VkAuthGetContinuationForServiceResponse(
    val superappToken: String
) {
    companion object {
        /**
         * getString throws JSONException when the super_app_token key is absent, and parse passes
         * it to the caller.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthGetContinuationForServiceResponse {
            return VkAuthGetContinuationForServiceResponse(
                superappToken = json.getString("super_app_token")
            )
        }
    }
}
