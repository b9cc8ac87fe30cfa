/*
 * Requests auth.validatePhoneInfo for a phone number within validation session sid, as an
 * anonymous call allowed without auth. It parses the response object into VkAuthValidatePhoneInfo.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AuthValidatePhoneInfo(
    sid: String,
    phone: String,
    forceRemoveAccessToken: Boolean
) : WebApiRequest<VkAuthValidatePhoneInfo>("auth.validatePhoneInfo") {

    init {
        addParam("phone", phone)
        addParam("sid", sid)
        forceRemoveAccessToken(forceRemoveAccessToken)
        setAnonymous(true)
        allowNoAuth()
    }

    /**
     * Throws JSONException when the top-level response object is absent.
     */
    override fun parse(responseJson: JSONObject): VkAuthValidatePhoneInfo {
        return VkAuthValidatePhoneInfo.parse(responseJson.getJSONObject("response"))
    }
}
