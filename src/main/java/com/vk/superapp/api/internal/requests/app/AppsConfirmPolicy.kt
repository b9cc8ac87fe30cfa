/*
 * Confirms the policy for an app; parse returns true for any response that reaches it.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsConfirmPolicy(
    appId: Long
) : WebApiRequest<Boolean>("apps.confirmPolicy") {
    init {
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): Boolean = true
}
