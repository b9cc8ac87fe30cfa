/*
 * Holds feature flags, all off by default, from Gson or ConfigMapper; @JvmOverloads lets Java
 * callers omit trailing arguments.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

class FeatureToggles @JvmOverloads constructor(
    @SerializedName("is_auth_verify")
    val isAuthVerify: Boolean = false,
    @SerializedName("toggles_map")
    val togglesMap: FeatureTogglesMap = FeatureTogglesMap()
) {
    val inAppUpdatesEnabled: Boolean
        get() = togglesMap.superappkitUpdatesOn
}
