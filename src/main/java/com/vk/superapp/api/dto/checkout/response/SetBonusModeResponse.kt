package com.vk.superapp.api.dto.checkout.response

import org.json.JSONObject

/**
 * Only the reply status is read.
 */
class SetBonusModeResponse(json: JSONObject) : VkCheckoutResponse(json)
