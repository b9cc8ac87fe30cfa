/*
 * Asks whether an action suggestion should be shown for an app, sending url only when non-null,
 * and parses the "response" object into an AddActionSuggestion.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsNeedShowActionOnScreen(appId: Long, url: String?) : WebApiRequest<AddActionSuggestion>("apps.needToShowAction") {
    init {
        addParam("app_id", appId)
        url?.let { addParam("url", it) }
    }

    override fun parse(responseJson: JSONObject): AddActionSuggestion {
        return responseJson.getJSONObject("response").let(AddActionSuggestion::parse)
    }
}
