package com.vk.superapp.api.dto.auth

import org.json.JSONObject

/**
 * Response to init account check
 *
 * @param flow indicates how user will sign in - by password or by sms
 */
data class InitPasswordCheckResponse(
    val accessFactor: AccessFactor,
    val accessFactor2: AccessFactor2? = null
) {
    constructor(flow: Flow) : this(AccessFactor.find(flow.value))

    val flow: Flow get() = Flow.find(accessFactor.value)

    /** The first factor the check asks for. */
    enum class AccessFactor(val value: String) {
        PASSWORD("password"),
        SMS_CODE("sms_code");

        companion object {
            fun find(value: String?): AccessFactor = values().find { it.value == value }
                ?: throw IllegalStateException("Access factor can't be null")
        }
    }

    /** A second factor asked for after the first; null when the check needs none this build knows. */
    enum class AccessFactor2(val value: String) {
        SMS_CODE("sms_code");

        companion object {
            fun find(value: String?): AccessFactor2? = values().find { it.value == value }
        }
    }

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
