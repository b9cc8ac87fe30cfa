/*
 * Sends identity.addEmail with the address and a label, and returns the new email entry whose id
 * is the only value taken from the response.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityAddEmail(
    private val label: WebIdentityLabel,
    private val email: String
) : WebApiRequest<WebIdentityEmail>("identity.addEmail") {
    init {
        param("email", email)
        // A custom label is sent as label_name, any other as label_id.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityEmail =
        WebIdentityEmail(
            label = label,
            email = email,
            id = responseJson.getJSONObject("response").getInt("id")
        )
}
