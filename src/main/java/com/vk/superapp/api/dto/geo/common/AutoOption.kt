package com.vk.superapp.api.dto.geo.common

import androidx.annotation.FloatRange
import com.google.gson.annotations.SerializedName

/**
 * Настройки автомобильного профиля
 *
 * @param useUnpaved Предпочтение к грунтовым дорогам [0, 1]
 * @param useHighways Предпочтение к автострадам [0, 1]
 * @param useTolls Предпочтение к платным дорогам [0, 1]
 * @param useFerry Предпочтение к паромным переправам [0, 1]
 * @param useBorderCrossing Предпочтение к пересечению границ [0, 1]
 */
data class AutoOption(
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
