/*
 * Gson fills this from JSON: a background sync enabled flag plus a list of schedule strings.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

data class VkRunBackgroundSyncConfig(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("schedule")
    val schedule: List<String>
)
