/*
 * Marks a game as installed for an app, with a track code.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest
import org.json.JSONObject

class AppsSetGameIsInstalled(appId: Long, trackCode: String?) :
    WebBoolApiRequest("apps.setGameIsInstalled") {

    init {
        param("app_id", appId)
        param("track_code", trackCode)
    }

    override fun parse(responseJson: JSONObject): Boolean =
        runCatching {
            responseJson.getInt("response") == 1
        }.getOrDefault(false)
}
