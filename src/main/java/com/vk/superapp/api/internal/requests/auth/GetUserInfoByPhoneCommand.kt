/*
 * Requests auth.getUserInfoByPhone with no parameters, as an anonymous call allowed without auth.
 * It parses the response object into GetUserInfoByPhone and is public, unlike its internal
 * neighbours.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.GetUserInfoByPhone
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class GetUserInfoByPhoneCommand : WebApiRequest<GetUserInfoByPhone>(
    method = "auth.getUserInfoByPhone"
) {
    init {
        setAnonymous(true)
        allowNoAuth()
    }

    override fun parse(responseJson: JSONObject): GetUserInfoByPhone =
        GetUserInfoByPhone.parse(responseJson.getJSONObject("response"))
}
