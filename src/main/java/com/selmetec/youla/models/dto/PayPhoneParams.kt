/*
 * Builds a JSON body of phone and price, adding use_bonus only when useBonus is set.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.utils.ktx.toInt
import org.json.JSONObject

data class PayPhoneParams(
        val phone: String,
        val useBonus: Boolean,
        val cost: Long
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("phone", phone)
        put("price", cost)
        // When useBonus is false, the use_bonus key is left out of the object.
        if (useBonus) {
            val bonus = useBonus.toInt()
            put("use_bonus", bonus)
        }
    }
}
