/*
 * Fetches identity.getCard with no parameters and hands the whole response object to the
 * WebIdentityCardData constructor for parsing.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityGetCard : WebApiRequest<WebIdentityCardData>("identity.getCard") {
    override fun parse(responseJson: JSONObject): WebIdentityCardData =
        WebIdentityCardData(responseJson.getJSONObject("response"))
}
