/*
 * Sends the phone number to auth.checkPhone and turns the reply into a boolean.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthCheckPhone(
    phone: String,
    forceRemoveAccessToken: Boolean = true
) : BaseAuthRequest<Boolean>("auth.checkPhone") {

    init {
        addParam("phone", phone)
        forceRemoveAccessToken(forceRemoveAccessToken)
    }

    /**
     * True only when response is 1; a missing key reads as 0, giving false.
     */
    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response", 0) == 1
}
