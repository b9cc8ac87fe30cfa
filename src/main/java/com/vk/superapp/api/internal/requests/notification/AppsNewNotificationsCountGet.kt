/*
 * Runs a server-side execute script that reads the notifications counter, converts it with
 * parseInt and returns that number as the result.
 */
package com.vk.superapp.api.internal.requests.notification

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsNewNotificationsCountGet : WebApiRequest<Int>("execute") {

    init {
            param("code", newNotificationsCountCode)
    }

    /**
     * getInt is strict, so parsing throws if response is missing or not numeric.
     */
    override fun parse(responseJson: JSONObject): Int =
        responseJson.getInt("response")

    companion object {

        private val newNotificationsCountCode = """
            return parseInt(API.account.getCounters({"filter":"notifications"}).notifications);
        """.trimIndent()
    }
}
