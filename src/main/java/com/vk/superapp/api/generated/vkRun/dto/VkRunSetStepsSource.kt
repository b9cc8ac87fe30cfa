/*
 * Enumerates set-steps sources with the same four strings as VkRunImportSource; Gson maps them by
 * @SerializedName, and value repeats each string.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

enum class VkRunSetStepsSource(val value: String) {
    @SerializedName("app_start") APP_START("app_start"),
    @SerializedName("background_sync") BACKGROUND_SYNC("background_sync"),
    @SerializedName("bridge_event") BRIDGE_EVENT("bridge_event"),
    @SerializedName("widget_update") WIDGET_UPDATE("widget_update");
}
