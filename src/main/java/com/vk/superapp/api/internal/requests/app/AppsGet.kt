/*
 * Fetches one app's extended data for the android platform, optionally tagged with a referral
 * string, and parses it into a WebApiApplication.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsGet(appId: Long, ref: String? = null) : WebApiRequest<WebApiApplication>("apps.get") {

    init {
        addParam("app_id", appId)
        addParam("extended", 1)
        addParam("platform", "android")
        if (ref != null) {
            addParam("ref", ref)
        }
    }

    override fun parse(responseJson: JSONObject): WebApiApplication {
        val response = responseJson.getJSONObject("response")
        // Only the first entry of "items" is parsed; an empty array makes getJSONObject(0) throw
        // JSONException, and any further entries are ignored.
        return WebApiApplication.CREATOR.parse(response.getJSONArray("items").getJSONObject(0))
    }
}
