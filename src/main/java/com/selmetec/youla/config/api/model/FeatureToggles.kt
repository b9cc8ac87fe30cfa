/*
 * Feature flags mapped from JSON keys, each with a default value; the account delete and in-app
 * update checks just forward to flags in the nested FeatureTogglesMap.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

data class FeatureToggles(
    @SerializedName("is_auth_verify")
    val isAuthVerify: Boolean = true,
    @SerializedName("vk_pixel_code")
    val vkPixelCode: String = "VK-PIXEL-CODE-PLACEHOLDER",
    @SerializedName("toggles_map")
    val togglesMap: FeatureTogglesMap = FeatureTogglesMap()
) {
    fun isAccountDeleteEnabled(): Boolean {
        return togglesMap.accountDeleteEnabled
    }

    val inAppUpdatesEnabled: Boolean
        get() = togglesMap.superappkitUpdatesOn
}
