package com.vk.superapp.api.generated.statEvents.dto

import com.google.gson.annotations.SerializedName

/**
 * @param failedIds - List of failed ids.
 */
data class StatEventsBaseResponse(
    @SerializedName("failed_ids")
    val failedIds: List<Int>
)
