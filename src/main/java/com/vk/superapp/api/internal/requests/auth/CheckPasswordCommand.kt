/*
 * Builds an anonymous auth.initPasswordCheck request for a token and parses the response object
 * into an InitPasswordCheckResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class CheckPasswordCommand(
    val satToken: String?,
    val accessFactor: InitPasswordCheckAccessFactor? = null
) : WebApiRequest<InitPasswordCheckResponse>("auth.initPasswordCheck") {
    init {
        allowNoAuth()
        setAnonymous(true)
        addParam("token", satToken)
        // access_factor is sent only when a factor is given, as its value string.
        accessFactor?.let { addParam("access_factor", it.value) }
    }

    override fun parse(responseJson: JSONObject) =
        InitPasswordCheckResponse.parse(responseJson.getJSONObject("response"))

}
