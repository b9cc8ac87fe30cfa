/*
 * Calls marusia.getOnboarding and returns the is_sent flag of the response object, throwing if
 * either is missing.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.internal.WebBoolApiRequest
import org.json.JSONObject

internal class MarusiaGetOnboarding : WebBoolApiRequest("marusia.getOnboarding") {
    override fun parse(responseJson: JSONObject): Boolean =
        responseJson.getJSONObject("response").getBoolean("is_sent")
}
