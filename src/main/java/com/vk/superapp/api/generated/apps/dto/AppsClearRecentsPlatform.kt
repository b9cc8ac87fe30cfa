/*
 * Platforms for clearing recents; Gson writes each constant as its serialized name, which matches
 * value.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName

enum class AppsClearRecentsPlatform(
    val value: String
) {
    @SerializedName("html5")
    HTML5("html5"),

    @SerializedName("vk_apps")
    VK_APPS("vk_apps");
}
