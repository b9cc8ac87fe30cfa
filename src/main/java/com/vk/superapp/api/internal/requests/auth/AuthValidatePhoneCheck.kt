/*
 * Builds an anonymous auth.validatePhoneCheck request, with no auth required, that carries an
 * is_auth flag, an optional app id and registration analytics params. It parses the response
 * object.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.internal.WebApiRequest

import org.json.JSONObject

class AuthValidatePhoneCheck(
    isAuth: Boolean,
    appId: Long? = null,
) : WebApiRequest<VkAuthValidatePhoneCheckResponse>("auth.validatePhoneCheck") {

    init {
        addParam("is_auth", isAuth)
        // app_id is sent only when appId is non-null.
        appId?.let { addParam("app_id", it) }
        RegistrationStatParamsFactory().getAnalyticParams().forEach {
            param(it.first, it.second)
        }
        allowNoAuth()
        setAnonymous(true)
    }

    override fun parse(responseJson: JSONObject): VkAuthValidatePhoneCheckResponse {
        // Throws if the response object is missing.
        return VkAuthValidatePhoneCheckResponse.parse(responseJson.getJSONObject("response"))
    }
}
