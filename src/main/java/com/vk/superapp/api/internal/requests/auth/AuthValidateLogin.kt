/*
 * Checks a login for the given sid and source through auth.validateLogin and parses the response
 * object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthValidateLogin(login: String, sid: String?, source: String) :
    BaseAuthRequest<VkAuthValidateLoginResponse>(
        "auth.validateLogin"
    ) {
    init {
        addParam("login", login)
        // sid may be null and is passed to addParam as is.
        addParam("sid", sid)
        addParam("source", source)
    }

    override fun parse(responseJson: JSONObject) =
        VkAuthValidateLoginResponse.parse(responseJson.getJSONObject("response"))
}
