/*
 * Sends the phone to auth.checkPhone and yields true only when the response field equals 1.
 */
package com.vk.auth.api.commands

import org.json.JSONObject

/**
 * CheckPhoneCommand - checking the phone number
 */
internal class CheckPhoneCommand(
    phone: String,
    clientId: Int,
    clientSecret: String?
) : BaseAuthRequest<Boolean>("auth.checkPhone", clientId, clientSecret) {

    init {
        addParam("phone", phone)
    }

    /**
     * A missing "response" field falls back to 0, which gives false.
     */
    override fun parse(responseJson: JSONObject): Boolean =
        responseJson.optInt("response", 0) == 1

}
