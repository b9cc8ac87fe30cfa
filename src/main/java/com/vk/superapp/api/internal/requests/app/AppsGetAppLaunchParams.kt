/*
 * Requests launch parameters for a mini app from a given referer, optionally in a group's context,
 * and leaves parsing of "response" to AppLaunchParams.parse.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsGetAppLaunchParams(miniAppId: Long, referer: String, groupId: Long? = null) : WebApiRequest<AppLaunchParams>("apps.getAppLaunchParams") {
    init {
        addParam("mini_app_id", miniAppId)
        addParam("referer", referer)
        // group_id is sent only when non-null.
        if (groupId != null) addParam("group_id", groupId)
    }

    override fun parse(responseJson: JSONObject): AppLaunchParams {
        return AppLaunchParams.parse(responseJson.getJSONObject("response"))
    }
}
