/*
 * Deactivates the named external OAuth service, sending the name as oauth_service_name.
 */
package com.vk.superapp.api.internal.requests.settings

import com.vk.superapp.api.internal.WebBoolApiRequest
import org.json.JSONObject

internal class DeactivateExternalOAuthService(service: String) :
    WebBoolApiRequest("settings.deactivateExternalOAuthService") {

    init {
        param("oauth_service_name", service)
    }

    /**
     * A missing or non-integer response gives false, and only 1 is success.
     */
    override fun parse(responseJson: JSONObject): Boolean = kotlin.runCatching {
        responseJson.getInt("response") == 1
    }.getOrDefault(false)
}
