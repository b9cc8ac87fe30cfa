package com.selmetec.youla.tariff.domain.mappers

import javax.inject.Inject

/**
 * Translates a tariff alias into a package type string, returning null for unknown aliases.
 * "limit" becomes "limits", the alias that TariffUpgradeAdditionInteractor routes straight to
 * payment.
 */
class TariffAliasToPackageTypesMapper @Inject constructor() {
    fun map(alias: String): String? {
        return when (alias) {
            "premium" -> "vas_premium"
            "boost" -> "vas_boost"
            "limit" -> "limits"
            "super" -> "vas_super"
            "turbo" -> "vas_turbo"
            else -> null
        }
    }


}
