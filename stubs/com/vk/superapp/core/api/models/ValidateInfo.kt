// Stand-in for the maker's SuperApp SDK suspicious-sign-in check data (com.vk.superapp.core.api.models.ValidateInfo), from its callers.
package com.vk.superapp.core.api.models

data class ValidateInfo(
    val sid: String,
    val nextStep: NextStep,
    private val emailValidation: Boolean = false,
) {
    /** True when the code goes to an e-mail address rather than a phone. */
    fun isEmail(): Boolean = emailValidation

    data class NextStep(
        val verificationMethod: String?,
        val hasAnotherVerificationMethods: Boolean,
    )
}
