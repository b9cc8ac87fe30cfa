/*
 * Driver settings for cost estimates, with monthly mileage and an analytics label derived from
 * them.
 */
package ru.albenix.amru.model

import java.io.Serializable

data class CostSettings(
    var yearMileage: Int,
    var age: DriverAge,
    var xp: DriverXp
) : Serializable {

    /**
     * Integer division truncates, so 12500 a year gives 1041 a month.
     */
    fun monthMileage(): Int = yearMileage / 12

    val analyticsLabel: String
        get() = "-$yearMileage -${age.analyticsLabel} -${xp.analyticsLabel}"
}
