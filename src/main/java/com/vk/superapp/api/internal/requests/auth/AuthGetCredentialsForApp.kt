/*
 * Requests the credentials stored for one app id, adds registration analytics params, and parses
 * the reply's tokens array into a list.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthAppCredentials
import com.vk.superapp.api.internal.WebApiRequest

import org.json.JSONObject

class AuthGetCredentialsForApp(appId: Long) :
    WebApiRequest<List<VkAuthAppCredentials>>(
        "auth.getCredentialsForApp"
    ) {

    init {
        param("app_id", appId)
        RegistrationStatParamsFactory().getAnalyticParams().forEach {
            addParam(it.first, it.second)
        }
    }

    override fun parse(responseJson: JSONObject): List<VkAuthAppCredentials> {
        val response = responseJson.getJSONObject("response")
        // A missing tokens array gives an empty list, but a missing response object throws.
        val apps = response.optJSONArray("tokens") ?: return emptyList()
        // Entries that aren't JSON objects are skipped by mapNotNull.
        return (0 until apps.length()).mapNotNull {
            apps.optJSONObject(it)
                ?.let(VkAuthAppCredentials::parse)
        }
    }
}
