/*
 * Linking mode flag plus an optional entry point list that defaults to null.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

class VkLinkingMode(
    @SerializedName("is_hard")
    val isHardMode: Boolean = false,
    @SerializedName("entry_points")
    val enabledEntryPoints: List<String>? = null
)
