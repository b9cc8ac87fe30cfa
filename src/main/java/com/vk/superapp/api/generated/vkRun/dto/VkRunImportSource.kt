/*
 * Enumerates import sources; Gson maps each JSON string to a constant by its @SerializedName, and
 * value holds the same string.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

enum class VkRunImportSource(val value: String) {
    @SerializedName("app_start") APP_START("app_start"),
    @SerializedName("background_sync") BACKGROUND_SYNC("background_sync"),
    @SerializedName("bridge_event") BRIDGE_EVENT("bridge_event"),
    @SerializedName("widget_update") WIDGET_UPDATE("widget_update");
}
