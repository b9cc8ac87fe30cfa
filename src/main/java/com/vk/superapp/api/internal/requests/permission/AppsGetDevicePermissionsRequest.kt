/*
 * Fetches the device permissions of the given app and parses the nested "response" object into
 * AppPermissions.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsGetDevicePermissionsRequest(appId: Long) : WebApiRequest<AppPermissions>(method = "apps.getDevicePermissions") {
    init {
        // app_id is the only parameter this request sends.
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): AppPermissions = AppPermissions.parse(responseJson.getJSONObject("response"))
}
