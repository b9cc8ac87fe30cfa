/*
 * Turns a login-validation JSON answer into a result code plus sid, phone and email strings. parse
 * matches the "result" field against each constant's value string.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONException
import org.json.JSONObject

data class VkAuthValidateLoginResponse(
    val result: ValidateResult,
    val sid: String?,
    val phone: String?,
    val email: String?
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthValidateLoginResponse {
            // getString throws JSONException when "result" is absent, and first throws
            // NoSuchElementException when no constant's value matches it.
            return ValidateResult.values().first {
                it.value == json.getString("result")
            }.run {
                val sid = json.optString("sid")
                val phone = json.optString("phone")
                val email = json.optString("email")
                VkAuthValidateLoginResponse(this, sid, phone, email)
            }
        }
    }

    enum class ValidateResult(val value: String) {
        NEED_PASSWORD("need_password"),
        NEED_PHONE_CONFIRM("need_phone_confirm"),
        NEED_EMAIL_CONFIRM("need_email_confirm")
    }
}
