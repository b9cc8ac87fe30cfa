/*
 * Gson-mapped reply to a command request, carrying only the is_sent flag.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName

data class MarusiaProcessCommandsResponse(
    @SerializedName("is_sent")
    val isSent: Boolean
)
