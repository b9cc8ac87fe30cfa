package com.vk.superapp.api.dto.auth

import org.json.JSONObject

/**
 * Data returned in vkconnect token response
 */
data class VkAuthAppCredentials(
    /** User access token */
    val token: String,
    /** Token lifetime */
    val ttlSeconds: Int,
    val uuid: String,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,

    val serviceInfo: String?
) {

    companion object {

        /**
         * Only token and uuid are required; a missing one throws JSONException. A missing ttl
         * gives 0, a missing first or last name gives an empty string, and the other fields
         * fall back to null when their key is absent.
         */
        fun parse(json: JSONObject): VkAuthAppCredentials = VkAuthAppCredentials(
            token = json.getString("token"),
            ttlSeconds = json.optInt("ttl", 0),
            uuid = json.getString("uuid"),
            firstName = json.optString("first_name", ""),
            lastName = json.optString("last_name", ""),
            phone = json.optString("phone", null),
            photo50 = json.optString("photo_50", null),
            photo100 = json.optString("photo_100", null),
            photo200 = json.optString("photo_200", null),
            serviceInfo = json.optString("service_info", null)
        )
    }

}
