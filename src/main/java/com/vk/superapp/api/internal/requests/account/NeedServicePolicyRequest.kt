/*
 * Sends the app id to account.needServicePolicy and parses true only when the "response" integer
 * is exactly 1.
 */
package com.vk.superapp.api.internal.requests.account

import com.vk.superapp.api.internal.WebBoolApiRequest
import org.json.JSONObject

/**
 * account.needServicePolicy
 */
class NeedServicePolicyRequest(appId: Long) : WebBoolApiRequest("account.needServicePolicy") {
    init {
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): Boolean {
        return responseJson.getInt("response") == 1
    }
}
