/*
 * Sends a login and a force-password flag to auth.validateAccount and parses the response object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthValidateAccount(login: String, forcePassword: Boolean) :
    BaseAuthRequest<VkAuthValidateAccountResponse>("auth.validateAccount") {

    init {
        addParam("login", login)
        addParam("force_password", forcePassword)
    }

    /**
     * getJSONObject throws a JSONException when response is absent or is not an object.
     */
    override fun parse(responseJson: JSONObject): VkAuthValidateAccountResponse =
        VkAuthValidateAccountResponse.parse(responseJson.getJSONObject("response"))
}
