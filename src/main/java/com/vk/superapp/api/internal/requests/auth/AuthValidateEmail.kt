/*
 * Validates an email session by sid, with no auth required, and can drop the access token. It
 * returns the sid from the reply.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthValidateEmail(
    sid: String,
    forceRemoveAccessToken: Boolean
) : BaseAuthRequest<String>("auth.validateEmail") {

    init {
        addParam("sid", sid)
        forceRemoveAccessToken(forceRemoveAccessToken)
        allowNoAuth()
    }

    override fun parse(responseJson: JSONObject): String {
        // Both lookups throw if their key is missing.
        return responseJson.getJSONObject("response").getString("sid")
    }
}
