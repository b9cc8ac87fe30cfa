/*
 * Builds a boolean request that activates an external OAuth service from the external code,
 * client, redirect URI, service name and an optional code verifier.
 */
package com.vk.superapp.api.internal.requests.settings

import com.vk.superapp.api.internal.WebBoolApiRequest
import org.json.JSONObject

internal class ActivateExternalOAuthService(
    externalCode: String,
    vkExternalClient: String,
    redirectUri: String,
    service: String,
    codeVerifier: String?
) : WebBoolApiRequest("settings.activateExternalOAuthService") {

    init {
        param("external_code", externalCode)
        param("vk_external_client", vkExternalClient)
        param("redirect_uri", redirectUri)
        param("service", service)
        param("code_verifier", codeVerifier)
    }

    /**
     * Any failure reading response as an int yields false, and only the value 1 counts as success.
     */
    override fun parse(responseJson: JSONObject): Boolean = kotlin.runCatching {
        responseJson.getInt("response") == 1
    }.getOrDefault(false)
}
