/*
 * Requests a widget preview for a group and app, passing the widget code and type as plain
 * parameters.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppWidgetGetPreview(groupId: Long, appId: Long, code: String, type: String) : WebApiRequest<JSONObject>("appWidgets.getWidgetPreview") {
    init {
        param("group_id", groupId)
        param("app_id", appId)
        param("code", code)
        param("type", type)
    }

    override fun parse(responseJson: JSONObject): JSONObject {
        // getJSONObject throws JSONException when "response" is missing or not an object; the
        // caller gets the raw JSON.
        return responseJson.getJSONObject("response")
    }
}
