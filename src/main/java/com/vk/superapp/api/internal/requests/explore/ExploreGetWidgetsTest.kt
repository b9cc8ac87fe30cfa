/*
 * Requests explore widgets with three photo sizes and returns the "response" object as raw JSON.
 */
package com.vk.superapp.api.internal.requests.explore

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class ExploreGetWidgetsTest : WebApiRequest<JSONObject>("explore.getWidgetsTest") {
    init {
        param("fields", "photo_50,photo_100,photo_200")
    }

    override fun parse(responseJson: JSONObject): JSONObject {
        return responseJson.getJSONObject("response")
    }
}
