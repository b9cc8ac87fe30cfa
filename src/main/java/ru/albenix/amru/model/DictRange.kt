/*
 * Numeric range kept as strings, expanded into BigDecimal values from min to max.
 */
package ru.albenix.amru.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar

import ru.am.kutils.step

@Suppress("unused")
class DictRange : Serializable {
    var min: String? = null
    var max: String? = null
    val step: String = "1"

    /**
     * BigDecimal throws if min or max is null or not numeric, and the step is always 1.
     */
    fun toIterable(): Iterable<BigDecimal> = BigDecimal(min)..BigDecimal(max) step BigDecimal(step)

    companion object {
        @JvmStatic
        fun createYearsFrom(from: Int) = DictRange().apply {
            min = "$from"
            // For example, createYearsFrom(2000) spans 2000 to the current calendar year.
            max = "${Calendar.getInstance().get(Calendar.YEAR)}"
        }
    }
}
