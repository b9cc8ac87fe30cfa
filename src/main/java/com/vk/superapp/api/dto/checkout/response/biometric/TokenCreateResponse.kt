package com.vk.superapp.api.dto.checkout.response.biometric

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

/**
 * The payment token made for biometric confirmation and when it was made. A missing token reads as
 * an empty string, a missing date as 0.
 */
class TokenCreateResponse(json: JSONObject) : VkCheckoutResponse(json) {
    val token: String = json.optString("token")
    val creationDate: Long = json.optLong("creation_date")
}
