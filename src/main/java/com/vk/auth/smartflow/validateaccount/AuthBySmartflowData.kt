/*
 * Holds the login, sid and available flows from an account-validation response, together with the
 * chosen next step. NextStep records the verification method and whether alternatives exist, plus
 * optional extras: an external id, a factors number and libverify validation types.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.superapp.api.dto.auth.LibverifyValidationType
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse

class AuthBySmartflowData(
    val login: String,
    val forcedPassword: String?,
    val sid: String,
    val isLoginPhone: Boolean,
    val flows: List<VkAuthValidateAccountResponse.ValidateAccountFlow>,
    val nextStep: NextStep
) {
    class NextStep(
        val verificationMethod: VkAuthValidateAccountResponse.NextStep.VerificationMethod,
        val hasAnotherVerificationMethods: Boolean,
        val externalId: String?,
        val factorsNumber: VkAuthValidateAccountResponse.NextStep.FactorsNumber?,
        val libverifyValidationTypes: List<LibverifyValidationType>?
    )
}
