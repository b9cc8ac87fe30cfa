package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Costing options for bicycle routes: the cycling speed in km/h and how much roads and ferries may
 * be used (0 to 1).
 */
data class BicycleOption(
    @SerializedName("cycling_speed")
    val cyclingSpeed: Float = 20f,
    @SerializedName("use_roads")
    @FloatRange(from = 0.0, to = 1.0)
    val useRoads: Float = 0.5f,
    @SerializedName("use_ferry")
    @FloatRange(from = 0.0, to = 1.0)
    val useFerry: Float = 0.5f
) : CostingOption()
