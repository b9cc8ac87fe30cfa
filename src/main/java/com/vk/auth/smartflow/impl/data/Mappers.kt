/*
 * Maps the verification screen's state to domain method types, and maps generated ecosystem API
 * DTOs into domain models. Nullable DTO fields are replaced with defaults during the mapping.
 */
package com.vk.auth.smartflow.impl.data

import com.vk.api.generated.ecosystem.dto.EcosystemGetVerificationMethodsResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemSendOtpResponseDto
import com.vk.api.generated.ecosystem.dto.EcosystemVerificationMethodDto
import com.vk.auth.smartflow.api.data.EcosystemGetVerificationMethodsResponse
import com.vk.auth.smartflow.api.data.EcosystemVerificationMethod
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.smartflow.api.data.models.send.otp.SendOtpResponse
import com.vk.auth.verification.base.states.MethodSelectorCodeState

/**
 * Paired states collapse to one type: CallReset and LibverifyCallReset both give CALLRESET, and
 * Sms and LibverifySms both give SMS. LibverifyMobileId, LibverifyCallIn, LibverifyMessengerPush
 * and Loading have no domain type and return null.
 */
fun MethodSelectorCodeState.mapToDomain(): VerificationMethodTypes? {
    return when (this) {
        is MethodSelectorCodeState.AppGenerator -> VerificationMethodTypes.CODEGEN
        is MethodSelectorCodeState.CallReset,
        is MethodSelectorCodeState.LibverifyCallReset -> VerificationMethodTypes.CALLRESET
        is MethodSelectorCodeState.Email -> VerificationMethodTypes.EMAIL
        is MethodSelectorCodeState.Passkey -> VerificationMethodTypes.PASSKEY
        is MethodSelectorCodeState.Push -> VerificationMethodTypes.PUSH
        is MethodSelectorCodeState.OfficialMessenger -> VerificationMethodTypes.OFFICIAL_MESSENGER
        is MethodSelectorCodeState.Reserve -> VerificationMethodTypes.RESERVE_CODE
        is MethodSelectorCodeState.Sms,
        is MethodSelectorCodeState.LibverifySms -> VerificationMethodTypes.SMS
        is MethodSelectorCodeState.MaxMessenger -> VerificationMethodTypes.MAX_MESSENGER

        is MethodSelectorCodeState.LibverifyMobileId,
        is MethodSelectorCodeState.LibverifyCallIn,
        is MethodSelectorCodeState.LibverifyMessengerPush,
        MethodSelectorCodeState.Loading -> null
    }
}

fun EcosystemSendOtpResponseDto.toDomainModel() = SendOtpResponse(
    codeLength = codeLength,
    info = info,
)

/**
 * A null methods list becomes an empty list, so callers always receive a list.
 */
fun EcosystemGetVerificationMethodsResponseDto.toDomainModel() = EcosystemGetVerificationMethodsResponse(
    verificationMethods = methods
        ?.map { it.toDomainModel() }
        .orEmpty()
)

/**
 * The !! throws NullPointerException whenever VerificationMethodTypes.from returns null for the
 * name. Missing timeout and priority default to 0, info defaults to an empty string, and
 * canFallback defaults to false.
 */
fun EcosystemVerificationMethodDto.toDomainModel() = EcosystemVerificationMethod(
    type = VerificationMethodTypes.from(name)!!,
    timeout = timeout ?: 0,
    priority = priority ?: 0,
    info = info ?: "",
    canFallback = canFallback ?: false,
)
