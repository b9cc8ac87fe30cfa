/*
 * Converts validate-account API DTOs into domain responses, filling missing booleans with false
 * and missing strings with empty ones. The response mapper calls the next-step mapper, which maps
 * the service code to a factor count.
 */
package com.vk.superapp.api.dto.auth.validateaccount

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.api.generated.auth.dto.AuthValidateAccountNextStepDto
import com.vk.api.generated.auth.dto.AuthValidateAccountResponseDto
import com.vk.superapp.api.dto.auth.LibverifyValidationType
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.NextStep
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.NextStep.VerificationMethod
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.ValidateAccountFlow

fun AuthValidateAccountResponseDto.toDomain() = VkAuthValidateAccountResponse(
    isPhone = isPhone ?: false,
    isEmail = isEmail ?: false,
    flows = flowNames?.map { ValidateAccountFlow.parse(it) } ?: emptyList(),
    sid = sid.orEmpty(),
    login = login.orEmpty(),
    nextStep = nextStep?.toDomain(),
    trustedHash = trustedHash,
    exchangeTokenIndex = exchangeTokenIndex
)

fun AuthValidateAccountNextStepDto.toDomain() = NextStep(
    verificationMethod = VerificationMethod.parse(verificationMethod),
    hasAnotherVerificationMethods = hasAnotherVerificationMethods ?: false,
    externalId = externalId.orEmpty(),
    factorsNumber = serviceCode?.toDomain(),
    availableLibverifyValidationTypes = LibverifyValidationType.parseList(availableLibverifyVerificationTypes))

fun AuthValidateAccountNextStepDto.ServiceCodeDto.toDomain(): NextStep.FactorsNumber? {
    // Returns null when no FactorsNumber has a matching value, so an unknown code leaves
    // factorsNumber null instead of failing.
    return NextStep.FactorsNumber.values().firstOrNull { it.value == value }
}
