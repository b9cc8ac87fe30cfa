/*
 * Sends identity.editPhone for an existing id with the new number and a label; the returned entry
 * keeps the given id and label but takes its phone text from the response object.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityEditPhone(
    private val id: Int,
    private val label: WebIdentityLabel,
    phoneNumber: String
) : WebApiRequest<WebIdentityPhone>("identity.editPhone") {
    init {
        param("id", id)
        param("phone_number", phoneNumber)
        // Custom labels go by name, others by id.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityPhone =
        WebIdentityPhone(
            label = label,
            phone = responseJson.getJSONObject("response").getString("phone"),
            id = id
        )
}
