/*
 * Converts benefit entries into a JSONArray for TariffAdditionDto.toJson, with one JSONObject per
 * entry in list order.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONArray
import org.json.JSONObject

internal fun benefitsToJsonArray(benefits: List<BenefitAdditionDto>): JSONArray {
    val items = benefits.map { benefitAdditionDto ->
        JSONObject().apply {
            // type is written unconditionally because it is non-null, while the nullable fields go
            // through putIfNonNull.
            put("type", benefitAdditionDto.type)
            putIfNonNull("add_size", benefitAdditionDto.addSize)
            putIfNonNull("need_apply", benefitAdditionDto.needApply)
            putIfNonNull("auto_renewal", benefitAdditionDto.isAutoRenewal)
        }
    }
    return JSONArray(items)
}
