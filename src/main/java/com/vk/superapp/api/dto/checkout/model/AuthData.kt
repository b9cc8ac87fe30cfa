/*
 * Holds auth data with its signature and writes both as JSON.
 */
package com.vk.superapp.api.dto.checkout.model

import org.json.JSONObject

data class AuthData(
    val data: String = "",
    val sign: String = ""
) {

    /**
     * Either field empty means unauthorized, so the defaults are unauthorized.
     */
    fun isUnauthorized(): Boolean = data.isEmpty() || sign.isEmpty()

    fun toJSON(): JSONObject = JSONObject()
        .put("auth_data", data)
        .put("auth_sign", sign)

}
