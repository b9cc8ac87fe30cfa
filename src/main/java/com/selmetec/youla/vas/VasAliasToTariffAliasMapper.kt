/*
 * Turns a paid-tariff alias into a short tariff name. Any other alias yields an empty string
 * instead of failing.
 */
package com.selmetec.youla.vas

import javax.inject.Inject

class VasAliasToTariffAliasMapper
@Inject constructor() {
    fun map(alias: String): String {
        return when (alias) {
            "tariff_super_pay" -> "super"
            "tariff_full_pay" -> "premium"
            "tariff_lite_pay" -> "turbo"
            "tariff_boost_pay" -> "boost"
            else -> ""
        }
    }
}
