package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Costing options for truck routes. Every factor lies in the range 0 to 1.
 */
data class TruckOption(
    @SerializedName("use_unpaved")
    @FloatRange(from = 0.0, to = 1.0)
    val useUnpaved: Float = 0.5f,
    @SerializedName("use_highways")
    @FloatRange(from = 0.0, to = 1.0)
    val useHighways: Float = 1f,
    @SerializedName("use_tolls")
    @FloatRange(from = 0.0, to = 1.0)
    val useTolls: Float = 0.5f,
    @SerializedName("use_ferry")
    @FloatRange(from = 0.0, to = 1.0)
    val useFerry: Float = 0.5f,
    @SerializedName("use_border_crossing")
    @FloatRange(from = 0.0, to = 1.0)
    val useBorderCrossing: Float = 1f
) : CostingOption()
