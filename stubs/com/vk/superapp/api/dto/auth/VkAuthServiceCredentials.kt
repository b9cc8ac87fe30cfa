// Stand-in for the maker's SuperApp SDK service sign-in credentials (com.vk.superapp.api.dto.auth.VkAuthServiceCredentials):
// a user's token for a service with the profile shown beside it, as the credentials requests answer it.
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthServiceCredentials(
    /** User access token */
    val token: String,
    /** Token lifetime */
    val ttlSeconds: Long,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,
    val serviceInfo: String?,
    /** Order among several accounts: higher first. */
    val weight: Int,
    val hash: String,
) {
    companion object {
        /** Only the token is required; a missing one throws JSONException. */
        fun parse(json: JSONObject): VkAuthServiceCredentials = VkAuthServiceCredentials(
            token = json.getString("token"),
            ttlSeconds = json.optLong("ttl", 0L),
            firstName = json.optString("first_name", null),
            lastName = json.optString("last_name", null),
            phone = json.optString("phone", null),
            photo50 = json.optString("photo_50", null),
            photo100 = json.optString("photo_100", null),
            photo200 = json.optString("photo_200", null),
            serviceInfo = json.optString("service_info", null),
            weight = json.optInt("weight", 0),
            hash = json.optString("user_hash", ""),
        )
    }
}
