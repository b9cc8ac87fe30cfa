/*
 * Builds an apps.needShowAddToMainScreenDevice call for one app id and parses its "response"
 * object into an AddToMainScreenSuggestion.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AddToMainScreenSuggestion
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsNeedShowAddToMainScreen(appId: Long) : WebApiRequest<AddToMainScreenSuggestion>("apps.needShowAddToMainScreenDevice") {
    init {
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): AddToMainScreenSuggestion {
        // getJSONObject throws JSONException when "response" is missing or not an object.
        val response = responseJson.getJSONObject("response")
        return AddToMainScreenSuggestion.parse(response)
    }
}
