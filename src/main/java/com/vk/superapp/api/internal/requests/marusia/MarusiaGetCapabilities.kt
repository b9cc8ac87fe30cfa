/*
 * Requests marusia.getCapabilities for a tts_type and returns the capabilities field as a string;
 * optString does not throw when that field is absent, unlike getJSONObject for response.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class MarusiaGetCapabilities(ttsType: String) : WebApiRequest<String>("marusia.getCapabilities") {
    init {
        param("tts_type", ttsType)
    }

    override fun parse(responseJson: JSONObject): String =
        responseJson.getJSONObject("response").optString("capabilities")
}
