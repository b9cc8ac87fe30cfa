/*
 * Asks auth.getExchangeTokenInfo about an exchange token for a target app and parses the response
 * object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthExchangeTokenInfo
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthGetExchangeTokenInfo(exchangeToken: String, clientId: Int) :
    BaseAuthRequest<VkAuthExchangeTokenInfo>("auth.getExchangeTokenInfo") {
    init {
        addParam("exchange_token", exchangeToken)
        // The clientId argument is sent as target_app_id.
        addParam("target_app_id", clientId)
        // The request is allowed without auth and is flagged anonymous.
        allowNoAuth()
        setAnonymous(true)
    }

    override fun parse(responseJson: JSONObject) =
        VkAuthExchangeTokenInfo.parse(responseJson.getJSONObject("response"))
}
