/*
 * Requests info about a sub-app by id, with no auth required, and parses the response object into
 * VkAuthSubAppInfo.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthSubAppInfo
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthGetSubAppInfo(subappId: Int) : BaseAuthRequest<VkAuthSubAppInfo>(
    "auth.getSubAppInfo"
) {
    init {
        param("subapp_id", subappId)
        allowNoAuth()
    }

    /**
     * Throws if response is missing.
     */
    override fun parse(responseJson: JSONObject) =
        VkAuthSubAppInfo.parse(responseJson.getJSONObject("response"))

}
