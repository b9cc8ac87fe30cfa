/*
 * Builds an auth.logout call for one client id, authorized with the access token passed in.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

internal class AuthClientLogout(clientId: Int, accessToken: String) : BaseAuthRequest<Boolean>("auth.logout") {

    init {
        param("client_id", clientId)
        forceRemoveAccessToken(false)
        setAnonymous(false)
        overrideAuth(accessToken, null)
    }

    /**
     * Ignores the body, so any response that reaches parse yields true.
     */
    override fun parse(responseJson: JSONObject): Boolean = true
}
