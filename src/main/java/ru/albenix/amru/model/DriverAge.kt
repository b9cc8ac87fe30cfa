/*
 * Driver age bands, each with a display string resource and analytics label; Gson maps them to
 * "<=22" and ">22".
 */
package ru.albenix.amru.model

import com.google.gson.annotations.SerializedName

import ru.albenix.amru.R

enum class DriverAge(override val titleRes: Int, val analyticsLabel: String) : NameableRes {
    @SerializedName("<=22")
    JUNIOR(R.string.car_cost_settings_age_junior, "under22"), // менее или равно 22 годам
    @SerializedName(">22")
    VETERAN(R.string.car_cost_settings_age_veteran, "over22") // более 22 лет
}
