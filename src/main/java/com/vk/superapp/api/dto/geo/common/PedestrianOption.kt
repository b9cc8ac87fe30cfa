package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Costing options for walking routes: the walking speed in km/h and how much ferries may be used
 * (0 to 1).
 */
data class PedestrianOption(
    @SerializedName("walking_speed")
    val walkingSpeed: Float = 5.1f,
    @SerializedName("use_ferry")
    @FloatRange(from = 0.0, to = 1.0)
    val useFerry: Float = 0.5f
) : CostingOption()
