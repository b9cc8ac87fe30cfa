/*
 * Sends identity.addAddress with the address fields and a label, then builds the saved address
 * from the response and the caller's inputs.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityAddAddress(
    private val label: WebIdentityLabel,
    private val specifiedAddress: String,
    private val countryId: Int,
    private val cityId: Int,
    private val postalCode: String
) : WebApiRequest<WebIdentityAddress>("identity.addAddress") {
    init {
        param("specified_address", specifiedAddress)
        param("country_id", countryId)
        param("city_id", cityId)
        param("postal_code", postalCode)
        // Custom labels go by name, others by id; only one of label_name or label_id is sent.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityAddress {
        val address = responseJson.getJSONObject("response")

        // Only id and full_address are read from the response; the rest echoes the constructor
        // arguments, with postalCode stored as index.
        return WebIdentityAddress(
            label = label,
            address = address.getString("full_address"),
            index = postalCode,
            specifiedAddress = specifiedAddress,
            id = address.getInt("id"),
            cityId = cityId,
            countryId = countryId
        )
    }
}
