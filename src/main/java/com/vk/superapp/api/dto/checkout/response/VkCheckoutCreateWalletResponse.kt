package com.vk.superapp.api.dto.checkout.response

import org.json.JSONObject

/**
 * Only the reply status is read.
 */
class VkCheckoutCreateWalletResponse(json: JSONObject) : VkCheckoutResponse(json)
