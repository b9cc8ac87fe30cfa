/*
 * Sends email.create with the username and the ads consent flag, then parses the "response" object
 * into the same creation response the availability check returns.
 */
package com.vk.superapp.api.internal.requests.email

import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class EmailCreate(
    username: String,
    adsAcceptance: Boolean
) : WebApiRequest<EmailCreationResponse>("email.create") {
    init {
        param("username", username)
        param("ads_acceptance", adsAcceptance)
    }

    override fun parse(responseJson: JSONObject): EmailCreationResponse {
        val responseObj = responseJson.getJSONObject("response")
        return EmailCreationResponse.parse(responseObj)
    }
}
