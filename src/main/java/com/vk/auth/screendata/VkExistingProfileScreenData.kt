package com.vk.auth.screendata

import com.vk.api.generated.auth.dto.AuthValidateRegistrationConfirmTextsDto
import com.vk.auth.main.AfterPhoneReuseVerificationWay
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo

/**
 * What the existing-profile screen shows after a phone that already has an account is confirmed:
 * the account's [profileInfo], whether the password is asked ([showPassword]) or may be skipped.
 */
data class VkExistingProfileScreenData(
    val login: String,
    val profileInfo: VkAuthProfileInfo,
    val showPassword: Boolean,
    val sid: String?,
    val canSkipPassword: Boolean,
    val registrationConfirmTexts: AuthValidateRegistrationConfirmTextsDto?,
    val signUpEmail: String? = null,
    val afterPhoneReuseVerificationWay: AfterPhoneReuseVerificationWay? = null,
    val showWithoutPasswordRedesign: Boolean = false,
    val signUpRestrictedReason: SignUpRestrictedReason? = null,
) {
    val askPassword: Boolean get() = showPassword

    val authProfileInfo: VkAuthProfileInfo get() = profileInfo

    val registrationConfirmTextsDto: AuthValidateRegistrationConfirmTextsDto? get() = registrationConfirmTexts

    /** Why a new sign-up with this login is refused. */
    enum class SignUpRestrictedReason {
        EMAIL_ALREADY_USED
    }
}
