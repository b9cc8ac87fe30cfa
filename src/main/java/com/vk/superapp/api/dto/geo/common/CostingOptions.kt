/*
 * Groups optional settings for each travel mode, one nullable field per mode, under the same JSON
 * names that Costing uses.
 */
package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Настройки взвешивания
 */
data class CostingOptions(
        @SerializedName("auto")
        val auto: AutoOption? = null,

        @SerializedName("truck")
        val truck: TruckOption? = null,

        @SerializedName("pedestrian")
        val pedestrian: PedestrianOption? = null,

        @SerializedName("bicycle")
        val bicycle: BicycleOption? = null,

        @SerializedName("taxi")
        val taxi: TaxiOption? = null
) {
    /**
     * True only when no mode has settings, e.g. CostingOptions() built with all defaults.
     */
    fun isEmpty(): Boolean {
        return auto == null &&
                truck == null &&
                pedestrian == null &&
                bicycle == null &&
                taxi == null
    }
}
