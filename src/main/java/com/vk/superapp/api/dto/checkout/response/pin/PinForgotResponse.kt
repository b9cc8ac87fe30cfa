/*
 * Reads a PIN reset reply, where forgotId is pin_forgot_id, or empty when that key is absent.
 */
package com.vk.superapp.api.dto.checkout.response.pin

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

class PinForgotResponse(json: JSONObject) : VkCheckoutResponse(json) {
    val forgotId = json.optString("pin_forgot_id")
}
