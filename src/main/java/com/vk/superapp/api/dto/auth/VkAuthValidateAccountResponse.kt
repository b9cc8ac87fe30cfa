package com.vk.superapp.api.dto.auth

import org.json.JSONException
import org.json.JSONObject

data class VkAuthValidateAccountResponse(
    val isPhone: Boolean,
    val isEmail: Boolean,
    val flow: ValidateAccountFlow,
    val sid: String?
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthValidateAccountResponse {
            // flow_name is required: a missing key throws JSONException, and an unknown value
            // throws IllegalArgumentException. A missing sid becomes an empty string, so sid is
            // never null here.
            return VkAuthValidateAccountResponse(
                json.optBoolean("is_phone"),
                json.optBoolean("is_email"),
                ValidateAccountFlow.parse(json.getString("flow_name")),
                json.optString("sid")
            )
        }
    }

    enum class ValidateAccountFlow(val value: String) {
        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration");

        companion object {
            /**
             * The match is exact and case-sensitive.
             */
            fun parse(flowName: String): ValidateAccountFlow {
                return values().firstOrNull { it.value == flowName }
                    ?: throw IllegalArgumentException("Unknown value for flow_name field")
            }
        }
    }
}
