/*
 * Reads a silent-auth provider's app package and SHA-256 value from JSON.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthSilentAuthProvider(
    val appPackage: String,
    val appSha: String?
) {
    companion object {
        /**
         * Both "pkg" and "sha256" must be present, or getString throws a JSONException.
         */
        fun parse(json: JSONObject) =
            VkAuthSilentAuthProvider(
                appPackage = json.getString("pkg"),
                appSha = json.getString("sha256")
            )
    }
}
