/*
 * Routing cost models. Gson reads and writes each one by its lowercase name, such as "auto".
 */
package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Взвешивание
 */
enum class Costing {
    @SerializedName("auto")
    AUTO,

    @SerializedName("truck")
    TRUCK,

    @SerializedName("pedestrian")
    PEDESTRIAN,

    @SerializedName("bicycle")
    BICYCLE,

    @SerializedName("taxi")
    TAXI
}
