/*
 * Cost categories, each paired with a chart color and a legend string resource; Gson maps them
 * from lowercase JSON names.
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import ru.albenix.amru.R

enum class Cost(val colorRes: Int, val descriptionRes: Int) {
    @SerializedName("fees")
    FEES(R.color.graph_pink, R.string.car_cost_legend_fees),
    @SerializedName("tax")
    TAX(R.color.graph_violet, R.string.car_cost_legend_tax),
    @SerializedName("fuel")
    FUEL(R.color.graph_green, R.string.car_cost_legend_fuel),
    @SerializedName("osago")
    OSAGO(R.color.graph_blue, R.string.car_cost_legend_osago);
}
