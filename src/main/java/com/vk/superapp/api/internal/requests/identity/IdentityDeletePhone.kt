/*
 * Deletes one phone by id; parse yields true only when response is 1, and a missing response
 * counts as 0, so false.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class IdentityDeletePhone(id: Int) : WebApiRequest<Boolean>("identity.deletePhone") {
    init {
        param("id", id)
    }

    override fun parse(responseJson: JSONObject): Boolean =
        responseJson.optInt("response", 0) == 1
}
