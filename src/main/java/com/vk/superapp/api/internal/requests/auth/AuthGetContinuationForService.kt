/*
 * Requests auth.getContinuationForService for an app, sending an optional silent token, its uuid
 * and a phone validation sid. It parses the response object into
 * VkAuthGetContinuationForServiceResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AuthGetContinuationForService(
    appId: Int,
    silentToken: String?,
    silentTokenUuid: String?,
    phoneValidationSid: String?,
) : WebApiRequest<VkAuthGetContinuationForServiceResponse>("auth.getContinuationForService") {

    init {
        param("app_id", appId)
        // The nullable arguments go to param unchecked, so what a null sends is up to param.
        param("silent_token", silentToken)
        param("silent_token_uuid", silentTokenUuid)
        param("phone_validation_sid", phoneValidationSid)
        allowNoAuth()
    }

    /**
     * Expects a top-level response object, and a missing one throws JSONException.
     */
    override fun parse(responseJson: JSONObject): VkAuthGetContinuationForServiceResponse {
        return VkAuthGetContinuationForServiceResponse.parse(responseJson.getJSONObject("response"))
    }
}
