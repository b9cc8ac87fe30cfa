/*
 * One steps list entry from JSON: a date string, steps, distance, and manual counts that stay null
 * when absent.
 */
package com.vk.superapp.api.generated.vkRun.dto

import com.google.gson.annotations.SerializedName

data class VkRunStepsListItem(
    @SerializedName("date")
    val date: String,
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("manual_steps")
    val manualSteps: Int? = null,
    @SerializedName("manual_distance")
    val manualDistance: Int? = null
)
