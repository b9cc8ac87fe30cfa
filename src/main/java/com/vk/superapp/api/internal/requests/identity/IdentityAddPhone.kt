/*
 * Sends identity.addPhone with the number and a label; parse takes both the id and the phone text
 * from the response object, so the returned phone comes from the server, and phoneNumber is not
 * kept as a field.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityAddPhone(
    private val label: WebIdentityLabel,
    phoneNumber: String
) : WebApiRequest<WebIdentityPhone>("identity.addPhone") {
    init {
        param("phone_number", phoneNumber)
        // Custom labels go by name, others by id.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityPhone {
        val phone = responseJson.getJSONObject("response")

        return WebIdentityPhone(
            label = label,
            phone = phone.getString("phone"),
            id = phone.getInt("id")
        )
    }
}
