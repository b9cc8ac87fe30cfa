/*
 * Clears the recent apps list, optionally for one platform only.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsClearRecents(platform: String?) : WebApiRequest<Boolean>("apps.clearRecents") {

    init {
        if (platform != null) {
            param("platform", platform)
        }
    }

    /**
     * Any response that reaches parse counts as success; the body is not read.
     */
    override fun parse(responseJson: JSONObject) = true
}
