/*
 * Wraps a PIN set reply's JSON with no fields beyond VkCheckoutResponse.
 */
package com.vk.superapp.api.dto.checkout.response.pin

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse
import org.json.JSONObject

class PinSetResponse(json: JSONObject) : VkCheckoutResponse(json)
