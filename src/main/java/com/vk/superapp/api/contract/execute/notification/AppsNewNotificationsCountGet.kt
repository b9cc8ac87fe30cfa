/*
 * Builds an execute request whose server-side script reads the notifications counter from
 * account.getCounters and returns it as an integer, which parse takes from the "response" field.
 */
package com.vk.superapp.api.contract.execute.notification

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsNewNotificationsCountGet : WebApiRequest<Int>("execute") {
    init {
        param("code", notificationsCountScript)
    }

    override fun parse(responseJson: JSONObject): Int {
        return responseJson.getInt("response")
    }

    companion object {
        private const val notificationsCountScript = "return parseInt(API.account.getCounters({\"filter\":\"notifications\"}).notifications);"
    }
}
