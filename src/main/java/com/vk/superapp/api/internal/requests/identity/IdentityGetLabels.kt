/*
 * Fetches identity.getLabels for the given type and turns each element of the response array into
 * a WebIdentityLabel, keeping array order.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityGetLabels(type: String) : WebApiRequest<List<WebIdentityLabel>>("identity.getLabels") {
    init {
        param("type", type)
    }

    override fun parse(responseJson: JSONObject): List<WebIdentityLabel> {
        val labels = responseJson.getJSONArray("response")

        // An empty array gives an empty list.
        return List(labels.length()) { index -> WebIdentityLabel(labels.getJSONObject(index)) }
    }
}
