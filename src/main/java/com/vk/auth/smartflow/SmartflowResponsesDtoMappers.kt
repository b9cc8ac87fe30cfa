/*
 * Converts API response types into the types used by the smart-flow auth code. Verification
 * methods become VerificationMethodState values, an optional next-step DTO becomes a parsed
 * NextStep, and a user DTO becomes VkAuthProfileInfo, with defaults for missing fields.
 */
package com.vk.auth.smartflow

import com.vk.api.generated.auth.dto.AuthUserDto
import com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto
import com.vk.auth.smartflow.api.data.AdditionalVerificationMethods
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.NextStep.VerificationMethod
import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep

/**
 * LIBVERIFY is the only value mapped into AdditionalVerificationMethods; every other supported
 * value maps to the VerificationMethodTypes entry of the same name.
 */
fun VerificationMethod.mapToDomain(): VerificationMethodState = when (this) {
    VerificationMethod.SMS -> VerificationMethodTypes.SMS
    VerificationMethod.CALLRESET -> VerificationMethodTypes.CALLRESET
    VerificationMethod.PUSH -> VerificationMethodTypes.PUSH
    VerificationMethod.CODEGEN -> VerificationMethodTypes.CODEGEN
    VerificationMethod.EMAIL -> VerificationMethodTypes.EMAIL
    VerificationMethod.MAX_MESSENGER -> VerificationMethodTypes.MAX_MESSENGER
    VerificationMethod.LIBVERIFY -> AdditionalVerificationMethods.LIBVERIFY
    VerificationMethod.PASSWORD -> VerificationMethodTypes.PASSWORD
    VerificationMethod.RESERVE_CODE -> VerificationMethodTypes.RESERVE_CODE
    VerificationMethod.PASSKEY -> VerificationMethodTypes.PASSKEY
    // TRUSTED_HASH throws IllegalStateException through error(), so callers must filter it out
    // before mapping.
    VerificationMethod.TRUSTED_HASH -> error("VerificationMethod.TRUSTED_HASH must not be used in method selection")
    VerificationMethod.OFFICIAL_MESSENGER -> VerificationMethodTypes.OFFICIAL_MESSENGER
}

/**
 * A null receiver passes null to NextStep.parse, so the result for a missing step depends on
 * parse.
 */
fun EcosystemCheckOtpResponseDto.NextStepDto?.mapToInternalNextStep(): NextStep? {
    return NextStep.parse(this?.value)
}

/**
 * A null phone becomes an empty string, and a null canUnbindPhone or hasPassword becomes false;
 * the other fields are copied as they are.
 */
fun AuthUserDto.mapToVkAuthProfileInfo(): VkAuthProfileInfo {
    return VkAuthProfileInfo(
        firstName = firstName,
        lastName = lastName,
        has2fa = has2fa,
        photo200 = photo200,
        phone = phone ?: "",
        canUnbindPhone = canUnbindPhone ?: false,
        hasPassword = hasPassword ?: false,
    )
}
