package com.vk.superapp.api.dto.auth

import org.json.JSONException
import org.json.JSONObject

data class VkAuthValidateAccountResponse(
    val isPhone: Boolean,
    val isEmail: Boolean,
    val flows: List<ValidateAccountFlow>,
    val sid: String?,
    val login: String = "",
    val nextStep: NextStep? = null,
    val trustedHash: String? = null,
    val exchangeTokenIndex: Int? = null,
    val trustedHashes: List<String>? = null
) {
    /** The first flow the server named. */
    val flow: ValidateAccountFlow get() = flows.first()

    /** The server's next step of a smartflow answer; verificationMethod is null for a method this build does not know. */
    data class NextStep(
        val verificationMethod: VerificationMethod?,
        val hasAnotherVerificationMethods: Boolean,
        val externalId: String?,
        val factorsNumber: FactorsNumber?,
        val availableLibverifyValidationTypes: List<LibverifyValidationType>?
    ) {
        enum class VerificationMethod {
            SMS, EMAIL, PASSWORD, PASSKEY, PUSH, LIBVERIFY, CALLRESET, CODEGEN, RESERVE_CODE,
            OFFICIAL_MESSENGER, MAX_MESSENGER, TRUSTED_HASH;

            companion object {
                /** Matches the constant's name, case-insensitively; null for an unknown or missing value. */
                fun parse(value: String?): VerificationMethod? =
                    values().firstOrNull { it.name.equals(value, ignoreCase = true) }
            }
        }

        /** The server's factor-count code; the code here reads only its value. */
        enum class FactorsNumber(val value: String)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthValidateAccountResponse {
            // flow_name is required: a missing key throws JSONException, and an unknown value
            // throws IllegalArgumentException. A missing sid becomes an empty string, so sid is
            // never null here.
            return VkAuthValidateAccountResponse(
                json.optBoolean("is_phone"),
                json.optBoolean("is_email"),
                listOf(ValidateAccountFlow.parse(json.getString("flow_name"))),
                json.optString("sid")
            )
        }
    }

    enum class ValidateAccountFlow(val value: String) {
        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration"),
        TRUSTED_HASH("trusted_hash"),
        PASSKEY("passkey");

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
