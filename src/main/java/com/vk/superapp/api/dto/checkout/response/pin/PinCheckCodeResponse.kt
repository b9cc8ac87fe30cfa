/*
 * Wraps the JSON of a PIN code check reply and passes it straight to VkCheckoutResponse.
 */
package com.vk.superapp.api.dto.checkout.response.pin

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

data class PinCheckCodeResponse(
    private val json: JSONObject
): VkCheckoutResponse(json)
