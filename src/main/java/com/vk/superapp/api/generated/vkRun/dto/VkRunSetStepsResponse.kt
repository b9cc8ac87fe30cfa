/*
 * Gson reads the set-steps reply into this: step and distance counts as integers.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

data class VkRunSetStepsResponse(
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("distance")
    val distance: Int
)
