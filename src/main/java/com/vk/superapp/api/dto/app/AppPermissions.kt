package com.vk.superapp.api.dto.app

import com.vk.superapp.api.dto.auth.VkAuthAppScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * A mini app's device permissions: the VK Connect scopes it asks for, the permission keys already
 * granted, and its terms and privacy policy links.
 */
class AppPermissions(
    permissions: List<VkAuthAppScope>?,
    availablePermissions: List<String>,
    terms: String?,
    privacyPolicy: String?
) {
    /** Null when the server sent no VK Connect list. */
    val vkConnectPermissions: List<VkAuthAppScope>? = permissions

    val grantedPermissions: List<String> = availablePermissions

    val termsLink: String? = terms

    val privacyPolicyLink: String? = privacyPolicy

    companion object {

        /**
         * Reads the response object: "vk_connect_permissions" (objects), "permissions" (keys),
         * "terms" and "privacy_policy". A missing list of keys gives an empty list.
         */
        fun parse(json: JSONObject): AppPermissions {
            val connect = json.optJSONArray("vk_connect_permissions")?.let { array ->
                (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let(VkAuthAppScope::parse) }
            }
            val keys = json.optJSONArray("permissions")?.let(::stringList).orEmpty()
            return AppPermissions(
                permissions = connect,
                availablePermissions = keys,
                terms = json.optString("terms").takeIf { it.isNotEmpty() },
                privacyPolicy = json.optString("privacy_policy").takeIf { it.isNotEmpty() }
            )
        }

        private fun stringList(array: JSONArray): List<String> =
            (0 until array.length()).mapNotNull { i -> array.optString(i).takeIf { it.isNotEmpty() } }
    }
}
