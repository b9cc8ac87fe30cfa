/*
 * Builds a tariff payment request body with org.json, adding payment_type only when a type is set:
 * 3 gives {"payment_type":3}, and the default null gives {}.
 */
package com.selmetec.youla.tariff.models.dto

import org.json.JSONObject

class TariffPaymentRequest(
    val paymentType: Int? = null
) {
    fun toJson(): JSONObject = JSONObject().apply {
        paymentType?.let {
            put("payment_type", it)
        }
    }
}
