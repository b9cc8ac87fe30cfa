/*
 * Builds the JSON params for a phone payment; cost is sent under the key price.
 */
package com.selmetec.youla.payment_services.models.domain

import com.selmetec.youla.base.utils.ktx.toInt
import org.json.JSONObject

data class PayPhoneParams(
    val phone: String,
    val cost: Long,
    val useBonus: Boolean = false
) {
    /**
     * builds json params
     */
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("phone", phone)
            put("price", cost)
            // use_bonus is added only when the flag is true; when it is false, the key is left
            // out.
            if (useBonus) put("use_bonus", useBonus.toInt())
        }
}
