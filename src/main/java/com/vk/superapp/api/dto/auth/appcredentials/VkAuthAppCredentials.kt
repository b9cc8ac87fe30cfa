package com.vk.superapp.api.dto.auth.appcredentials

import org.json.JSONObject

data class VkAuthAppCredentials(
    /** Silent token. */
    val token: String,
    /** Silent token expiration time. */
    val ttlSeconds: Int,
    /** UUID - unique identifier of the user. */
    val uuid: String,
    /** User first name. */
    val firstName: String,
    /** User last name. */
    val lastName: String,
    /** User phone. */
    val phone: String?,
    /** Profile photo, 50x50px. */
    val photo50: String?,
    /** Profile photo, 100x100px. */
    val photo100: String?,
    /** Profile photo, 200x200px. */
    val photo200: String?,
    /** Service information. */
    val serviceInfo: List<AuthServiceUserValue>?
) {

    companion object {

        /**
         * Throws JSONException when "token" or "uuid" is absent, and a missing "ttl" becomes 0.
         * An absent first or last name becomes an empty string, other absent fields become null,
         * and serviceInfo is always null from this path.
         */
        fun parse(json: JSONObject): VkAuthAppCredentials {
            return VkAuthAppCredentials(
                token = json.getString("token"),
                ttlSeconds = json.optInt("ttl", 0),
                uuid = json.getString("uuid"),
                firstName = json.optString("first_name", ""),
                lastName = json.optString("last_name", ""),
                phone = json.optString("phone", null),
                photo50 = json.optString("photo_50", null),
                photo100 = json.optString("photo_100", null),
                photo200 = json.optString("photo_200", null),
                serviceInfo = null
            )
        }
    }
}
