/*
 * Parses token-exchange info from JSON, passing the required "profile" object to
 * VkAuthProfileInfo.parse.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

class VkAuthExchangeTokenInfo(
    val vkAuthProfileInfo: VkAuthProfileInfo,
    val notificationsCount: Int
) {
    companion object {
        /**
         * A missing "profile" object throws, while an absent or non-numeric counter yields -1.
         */
        fun parse(json: JSONObject) = VkAuthExchangeTokenInfo(
            vkAuthProfileInfo = VkAuthProfileInfo.parse(json.getJSONObject("profile")),
            notificationsCount = json.optInt("notification_counter", -1)
        )

    }
}
