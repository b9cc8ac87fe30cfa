/*
 * Nested toggle flags keyed by JSON name and read through FeatureToggles; both are off by default.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

data class FeatureTogglesMap (
    @SerializedName("android_superappkit_updates_on")
    val superappkitUpdatesOn: Boolean = false,
    @SerializedName("account_delete_enabled")
    val accountDeleteEnabled: Boolean = false,
)
