package com.vk.superapp.api.dto.auth

import org.json.JSONObject

/**
 * Response to init account check
 *
 * @param flow indicates how user will sign in - by password or by sms
 */
data class InitPasswordCheckResponse(
    val flow: Flow
) {

    enum class Flow(val value: String) {
        PASSWORD("password"),
        SMS_CODE("sms_code");

        companion object {
            /**
             * Any unmatched value throws IllegalStateException, not just null.
             */
            fun find(value: String?): Flow = values().find { it.value == value }
                ?: throw IllegalStateException("Flow state can't be null")
        }
    }

    companion object {

        /**
         * A missing "access_factor" throws JSONException before the lookup.
         */
        fun parse(json: JSONObject): InitPasswordCheckResponse {
            return InitPasswordCheckResponse(
                flow = Flow.find(json.getString("access_factor"))
            )
        }

    }

}
