/*
 * Converts a VAS payment alias into the addition-type parameter value used by the payment services
 * domain.
 */
package com.selmetec.youla.features.vas

import com.selmetec.youla.payment_services.domain.mappers.VasAliasToVasAdditionTypeParamMapper
import javax.inject.Inject

class VasAliasToVasAdditionTypeParamMapperImpl @Inject constructor(): VasAliasToVasAdditionTypeParamMapper{

    override fun map(alias: String): String {
        // "limits" maps to itself, and any alias not listed throws IllegalArgumentException naming
        // that alias, so callers must pass only these five.
        return when(alias){
            "tariff_super_pay" -> "vas_super"
            "tariff_full_pay" -> "vas_premium"
            "tariff_lite_pay" -> "vas_turbo"
            "tariff_boost_pay" -> "vas_boost"
            "limits" -> "limits"
            else -> throw IllegalArgumentException("Unknown alias -> $alias")
        }
    }
}
