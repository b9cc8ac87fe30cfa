/*
 * Formats an advert's finance data for display: the average price and yearly cost as rouble
 * strings, the price drop as a percent, and the sale time as a plural day count. Each value is
 * null when its source is missing or zero.
 */
package ru.albenix.amru.model

import ru.am.kutils.deltas
import ru.am.kutils.isNullOrEmpty
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.Convert
import kotlin.math.absoluteValue

data class AdvertFinance(val tco: List<CarCost>? = emptyList(),
                         val avgPrice: Int = 0,
                         val dePrice: List<Int> = emptyList(),
                         val liquidity: Liquidity? = null) {

    val avgCost: CharSequence?
        get() = if (avgPrice == 0) null else Convert.stringWithRoubleTypeface(Registry.registry().context, avgPrice.toLong())

    /**
     * Lazy, so CarCosts is built once per instance; a null tco is treated as empty.
     */
    private val carCosts: CarCosts by lazy { CarCosts(tco ?: emptyList()) }

    val avgYearCost: CharSequence?
        get() = carCosts.price().takeIf { it != 0 }?.let { Convert.stringWithRoubleTypeface(Registry.registry().context, it.toLong()) }

    /**
     * Средняя дельта изменения стоимости авто, в процентах
     */
    val avgPriceDrop: String?
        get() = dePrice.deltas().average().takeUnless { it.isNaN() }?.toInt()?.absoluteValue?.toString()?.plus('%')

    val avgSaleDays: String?
        get() = liquidity?.range?.average()?.run {
            // The range average is multiplied by 7 and truncated, so a range averaging 2.5 gives
            // 17.
            val avgDays = times(7).toInt()
            // This return exits the getter itself, not only the run block.
            return Registry.registry().stringProvider.getPlural(R.plurals.day_count, avgDays, avgDays)
        }

    /**
     * An avgPrice of 0 counts as absent.
     */
    val isEmpty: Boolean get() = tco.isNullOrEmpty() && avgPrice == 0 && dePrice.isEmpty() && liquidity == null
}
