/*
 * Confirms phone validation for a sid with a code, session or token, and parses the response along
 * with the sid held by the request.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.validatephoneconfirm.VkAuthConfirmResponse
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthValidatePhoneConfirm(
    phone: String?,
    sid: String,
    code: String?,
    session: String?,
    token: String?,
    forceRemoveAccessToken: Boolean = true,
    canSkipPassword: Boolean,
) : BaseAuthRequest<VkAuthConfirmResponse>(
    "auth.validatePhoneConfirm"
) {

    /**
     * This is a mutable property, so parse uses whatever sid holds when the reply is parsed. That
     * value can differ from the constructor value if the property is reassigned.
     */
    var sid: String? = sid

    init {
        addParam("phone", phone)
        addParam("sid", sid)
        // code, session and token are each sent only when non-null, while phone is passed even
        // when null.
        code?.let { addParam("code", it) }
        session?.let { addParam("validate_session", it) }
        token?.let { addParam("validate_token", it) }
        addParam("can_skip_password", canSkipPassword)
        forceRemoveAccessToken(forceRemoveAccessToken)
    }

    override fun parse(responseJson: JSONObject): VkAuthConfirmResponse {
        val response = responseJson.getJSONObject("response")
        return VkAuthConfirmResponse.parse(response, sid)
    }
}
