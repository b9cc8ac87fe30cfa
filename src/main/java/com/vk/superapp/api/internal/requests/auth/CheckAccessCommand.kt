/*
 * Builds an anonymous auth.checkAccess request from a token, password and SMS code, and parses the
 * response object into a CheckAccessResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class CheckAccessCommand(
    val satToken: String?,
    val smsCode: String?,
    val password: String?
) : WebApiRequest<CheckAccessResponse>("auth.checkAccess") {
    init {
        allowNoAuth()
        setAnonymous(true)
        addParam("token", satToken)
        addParam("password", password)
        addParam("code", smsCode)
    }

    /**
     * Throws JSONException when the reply has no response object.
     */
    override fun parse(responseJson: JSONObject) =
        CheckAccessResponse.parse(responseJson.getJSONObject("response"))

}
