/*
 * Sends identity.editAddress for an existing id with the full set of address fields and a label,
 * then rebuilds the address from the inputs plus the server's full_address.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityEditAddress(
    private val id: Int,
    private val label: WebIdentityLabel,
    private val specifiedAddress: String,
    private val countryId: Int,
    private val cityId: Int,
    private val postalCode: String
) : WebApiRequest<WebIdentityAddress>("identity.editAddress") {
    init {
        param("id", id)
        param("specified_address", specifiedAddress)
        param("country_id", countryId)
        param("city_id", cityId)
        param("postal_code", postalCode)
        // Custom labels go by name, others by id.
        if (label.isCustom) param("label_name", label.name) else param("label_id", label.id)
    }

    override fun parse(responseJson: JSONObject): WebIdentityAddress {
        val address = responseJson.getJSONObject("response")

        // Unlike the add request, id is the constructor argument, and only full_address is read
        // from the response.
        return WebIdentityAddress(
            label = label,
            address = address.getString("full_address"),
            index = postalCode,
            specifiedAddress = specifiedAddress,
            id = id,
            cityId = cityId,
            countryId = countryId
        )
    }
}
