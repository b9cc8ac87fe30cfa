/*
 * Asks email.canCreate whether the username can be used and parses the "response" object into a
 * creation response.
 */
package com.vk.superapp.api.internal.requests.email

import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class EmailCanCreate(username: String) : WebApiRequest<EmailCreationResponse>("email.canCreate") {
    init {
        param("username", username)
    }

    override fun parse(responseJson: JSONObject): EmailCreationResponse {
        // getJSONObject throws if "response" is absent.
        val responseObj = responseJson.getJSONObject("response")
        return EmailCreationResponse.parse(responseObj)
    }
}
