// Stand-in for the maker's sign-in SDK errors of the mail-account password check (com.vk.auth.api.models.authbypassword):
// the password check failed, the session validation failed or named another next step, or the account needs restoring.
package com.vk.auth.api.models.authbypassword

import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto

sealed class AccPasswordValidationException(cause: Throwable?) : Exception(cause) {

    class CheckPasswordException(cause: Throwable) : AccPasswordValidationException(cause)

    class ValidationFailedException(cause: Throwable) : AccPasswordValidationException(cause)

    class ValidationWrongNextStepException(
        val nextStep: AuthOnSuccessValidationResponseDto.NextStepDto?
    ) : AccPasswordValidationException(null) {
        override val message: String get() = "Unexpected next step: $nextStep"
    }

    class NeedAccRestore(cause: Throwable) : AccPasswordValidationException(cause)
}
