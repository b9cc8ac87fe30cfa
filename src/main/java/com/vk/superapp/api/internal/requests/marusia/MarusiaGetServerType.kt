/*
 * Calls marusia.getServerType without parameters and lets MarusiaServerType.CREATOR.parse build
 * the result from the response object.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.dto.assistant.MarusiaServerType
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class MarusiaGetServerType : WebApiRequest<MarusiaServerType>("marusia.getServerType") {
    override fun parse(responseJson: JSONObject): MarusiaServerType =
        MarusiaServerType.CREATOR.parse(responseJson.getJSONObject("response"))
}
