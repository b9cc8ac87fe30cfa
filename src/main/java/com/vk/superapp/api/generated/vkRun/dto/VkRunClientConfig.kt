/*
 * Gson reads the client config JSON into this, nesting the background sync settings.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

data class VkRunClientConfig(
    @SerializedName("background_sync")
    val backgroundSync: VkRunBackgroundSyncConfig
)
