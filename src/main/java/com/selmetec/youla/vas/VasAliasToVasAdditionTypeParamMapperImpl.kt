/*
 * Maps a known alias to a parameter string. "limits" passes through unchanged, and each tariff
 * alias gets vas_ plus the same short name the tariff mapper returns. Unknown aliases throw
 * IllegalArgumentException, so callers may pass only these five.
 */
package com.selmetec.youla.vas

import com.selmetec.youla.payment_services.domain.mappers.VasAliasToVasAdditionTypeParamMapper
import javax.inject.Inject

class VasAliasToVasAdditionTypeParamMapperImpl
@Inject constructor() : VasAliasToVasAdditionTypeParamMapper {
    override fun map(alias: String): String {
        return when (alias) {
            "limits" -> "limits"
            "tariff_super_pay" -> "vas_super"
            "tariff_full_pay" -> "vas_premium"
            "tariff_lite_pay" -> "vas_turbo"
            "tariff_boost_pay" -> "vas_boost"
            else -> throw IllegalArgumentException("Unknown alias -> $alias")
        }
    }
}
