/*
 * Confirms an email with the code sent for validation session sid. It parses the response together
 * with that same sid into VkAuthConfirmResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.validatephoneconfirm.VkAuthConfirmResponse
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

/**
 * sid is kept as a property because parse needs it again after construction.
 */
internal class AuthValidateEmailConfirm(private val sid: String, code: String, forceRemoveAccessToken: Boolean) : BaseAuthRequest<VkAuthConfirmResponse>("auth.validateEmailConfirm") {
    init {
        addParam("sid", sid)
        addParam("code", code)
        forceRemoveAccessToken(forceRemoveAccessToken)
        allowNoAuth()
    }

    override fun parse(responseJson: JSONObject): VkAuthConfirmResponse = VkAuthConfirmResponse.parse(responseJson.getJSONObject("response"), sid)
}
