package com.vk.superapp.api.dto.checkout.response

import org.json.JSONObject

/**
 * The amount to pay with the chosen method and the bonus part of it. Missing values read as 0.
 */
class CalculateAmountsResponse(json: JSONObject) : VkCheckoutResponse(json) {
    val amount: Int = json.optInt("amount")
    val bonusAmount: Int = json.optInt("bonus_amount")
}
