package com.vk.superapp.api.dto.auth.validatephoneconfirm

import com.vk.api.generated.auth.dto.AuthBirthdayDto
import com.vk.api.generated.auth.dto.AuthSignupFieldsValuesDto
import com.vk.api.generated.auth.dto.AuthUserDto
import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto
import com.vk.api.generated.auth.dto.AuthValidateSignupParamsDto
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteBirthday
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import com.vk.superapp.api.VkGender

/**
 * sid becomes the token, and a null signupParams yields SignUpParams(8), the same minimum that the
 * signupParams mapper uses when passwordMinLength is missing.
 */
internal fun AuthValidatePhoneConfirmResponseDto.toDomain(): VkAuthConfirmResponse = VkAuthConfirmResponse(
    token = sid,
    profileInfo = profile?.toDomain(),
    screenToShow = hidePassword.toDomain(),
    signUpRequiredFields = signupFields?.map(SignUpField::parse) ?: emptyList(),
    signUpSuggestedFields = signupSuggestedFields?.map(SignUpField::parse) ?: emptyList(),
    signUpRestrictedSubject = signupRestrictedSubject ?: "",
    null,
    signUpParams = signupParams?.toDomain() ?: SignUpParams(8),
    canSkipPassword = canSkipPassword ?: false,
    fieldsValues = signupFieldsValues?.toDomain(),
    nextStep = nextStep.toDomain(),
    showRegistrationConfirm = showRegistrationConfirm ?: false,
    registrationConfirmText = registrationConfirmText,
    signupRestrictedReason = signupRestrictedReason,
    authHash = authHash,
    showWithoutPasswordRedesign = showWithoutPasswordRedesign ?: false
)

/**
 * Phone, canUnbindPhone and hasPassword get defaults, while the names, has2fa and photo200 pass
 * through unchanged.
 */
internal fun AuthUserDto.toDomain() = VkAuthProfileInfo(
    firstName = firstName,
    lastName = lastName,
    has2fa = has2fa,
    photo200 = photo200,
    phone = phone ?: "",
    canUnbindPhone = canUnbindPhone ?: false,
    hasPassword = hasPassword ?: false,
)

/**
 * The receiver is nullable, so a missing DTO or value falls back to PasswordScreen.SHOW.
 */
internal fun AuthValidatePhoneConfirmResponseDto.HidePasswordDto?.toDomain() =
    this?.value?.let(PasswordScreen::parse) ?: PasswordScreen.SHOW

/**
 * A null DTO passes null to NextStep.parse.
 */
internal fun AuthValidatePhoneConfirmResponseDto.NextStepDto?.toDomain() =
    NextStep.parse(this?.value)

internal fun AuthValidateSignupParamsDto.toDomain() =
    SignUpParams(
        passwordMinLength = passwordMinLength ?: 8,
    )

/**
 * A null receiver still yields a model, with empty strings for avatar and names, UNDEFINED gender,
 * and null birthday and email.
 */
internal fun AuthSignupFieldsValuesDto?.toDomain() = SignUpIncompleteFieldsModel(
    birthday = this?.birthday?.toDomain(),
    avatar = this?.avatar.orEmpty(),
    firstName = this?.firstName.orEmpty(),
    lastName = this?.lastName.orEmpty(),
    gender = this?.gender.toDomain(),
    email = this?.email,
)

internal fun AuthSignupFieldsValuesDto.GenderDto?.toDomain(): VkGender = this?.value?.let(VkGender::fromId) ?: VkGender.UNDEFINED

internal fun AuthBirthdayDto.toDomain() = SignUpIncompleteBirthday(
    day = day,
    month = month,
    year = year,
)
