package com.vk.superapp.api.dto.checkout.response

import org.json.JSONObject

/**
 * Base of the VK Pay checkout replies: every reply carries a "status". Subclasses read their own
 * fields from the same object.
 */
open class VkCheckoutResponse(json: JSONObject) {

    val status: VkCheckoutResponseStatus = VkCheckoutResponseStatus.parse(json.optString("status"))

    /**
     * "ok" (in any case) is OK; any other or a missing status is ERROR.
     */
    enum class VkCheckoutResponseStatus {
        OK,
        ERROR;

        companion object {
            fun parse(value: String?): VkCheckoutResponseStatus =
                if (value.equals("ok", ignoreCase = true)) OK else ERROR
        }
    }
}
