/*
 * Converts a VAS payment alias into the short tariff alias that the tariff flow expects.
 */
package com.selmetec.youla.features.vas

import javax.inject.Inject

class VasAliasToTariffAliasMapper @Inject constructor() {

    fun map(alias: String): String {
        // Any alias not listed maps to an empty string rather than throwing.
        return when (alias) {
            "tariff_super_pay" -> "super"
            "tariff_full_pay" -> "premium"
            "tariff_lite_pay" -> "turbo"
            "tariff_boost_pay" -> "boost"
            else -> ""
        }
    }
}
