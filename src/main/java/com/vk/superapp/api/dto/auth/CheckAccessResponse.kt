/*
 * Wraps the token read from a JSON reply into a data object.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class CheckAccessResponse(
    val token: String
) {
    companion object {
        fun parse(json: JSONObject): CheckAccessResponse {
            return with(json) {
                CheckAccessResponse(
                    token = optString("token")
                )
            }
        }
    }
}
