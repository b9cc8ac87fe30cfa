/*
 * Sends a superapp token to auth.validateSuperAppToken and parses the response object into
 * VkAuthValidateSuperappTokenResponse. It sets no anonymity or no-auth flag, so the
 * BaseAuthRequest defaults apply.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateSuperappTokenResponse
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

internal class AuthValidateSuperappToken(token: String) : BaseAuthRequest<VkAuthValidateSuperappTokenResponse>("auth.validateSuperAppToken") {

    init {
        param("token", token)
    }

    override fun parse(responseJson: JSONObject): VkAuthValidateSuperappTokenResponse {
        return VkAuthValidateSuperappTokenResponse.parse(responseJson.getJSONObject("response"))
    }
}
