/*
 * Driving experience bands, each with a display string resource and analytics label; Gson maps
 * them to "<=3" and ">3".
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import ru.albenix.amru.R

enum class DriverXp(override val titleRes: Int, val analyticsLabel: String) : NameableRes {
    @SerializedName("<=3")
    JUNIOR(R.string.car_cost_settings_xp_junior, "upto3"), // менее или равно 3 лет
    @SerializedName(">3")
    VETERAN(R.string.car_cost_settings_xp_veteran, "more3") // более 3 лет
}
