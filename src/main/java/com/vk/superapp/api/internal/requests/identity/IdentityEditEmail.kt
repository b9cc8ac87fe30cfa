/*
 * Sends identity.editEmail for an existing id with the new address and a label; parse ignores the
 * response body and rebuilds the entry entirely from the constructor arguments.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityEditEmail(
    private val id: Int,
    private val label: WebIdentityLabel,
    private val email: String
) : WebApiRequest<WebIdentityEmail>("identity.editEmail") {
    init {
        param("id", id)
        param("email", email)
        // Custom labels go by name, others by id.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityEmail =
        WebIdentityEmail(
            label = label,
            email = email,
            id = id
        )
}
