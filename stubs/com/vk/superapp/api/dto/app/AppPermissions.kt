// Stand-in for the maker's SuperApp SDK device permissions of a mini app (com.vk.superapp.api.dto.app.AppPermissions), from its callers:
// the sign-in scopes it asks for, the device permissions the user granted it, and its terms and privacy links.
package com.vk.superapp.api.dto.app

import com.vk.superapp.api.dto.auth.VkAuthAppScope
import org.json.JSONObject

data class AppPermissions(
    val permissions: List<VkAuthAppScope>?,
    val availablePermissions: List<String>,
    val terms: String?,
    val privacyPolicy: String?,
) {
    val vkConnectPermissions: List<VkAuthAppScope>? get() = permissions
    val grantedPermissions: List<String> get() = availablePermissions
    val termsLink: String? get() = terms
    val privacyPolicyLink: String? get() = privacyPolicy

    companion object {
        /** Reads the answer of apps.getDevicePermissions. */
        @JvmStatic
        fun parse(json: JSONObject): AppPermissions {
            val scopes = json.optJSONArray("vk_connect_permissions")?.let { array ->
                List(array.length()) { VkAuthAppScope.parse(array.getJSONObject(it)) }
            }
            val granted = json.optJSONArray("permissions")?.let { array ->
                List(array.length()) { array.getString(it) }
            }.orEmpty()
            return AppPermissions(
                permissions = scopes,
                availablePermissions = granted,
                terms = json.optString("terms").takeIf { it.isNotEmpty() },
                privacyPolicy = json.optString("privacy_policy").takeIf { it.isNotEmpty() },
            )
        }
    }
}
