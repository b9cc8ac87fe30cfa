// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto (the maker's generated API model), from
// its mapper (validatephoneconfirm/VkAuthConfirmResponse.kt): the answer to a confirmed phone code, with what sign-up still needs.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidatePhoneConfirmResponseDto(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("profile")
    val profile: AuthUserDto? = null,
    @SerializedName("hide_password")
    val hidePassword: HidePasswordDto? = null,
    @SerializedName("signup_fields")
    val signupFields: List<String>? = null,
    @SerializedName("signup_suggested_fields")
    val signupSuggestedFields: List<String>? = null,
    @SerializedName("signup_restricted_subject")
    val signupRestrictedSubject: String? = null,
    @SerializedName("signup_params")
    val signupParams: AuthValidateSignupParamsDto? = null,
    @SerializedName("can_skip_password")
    val canSkipPassword: Boolean? = null,
    @SerializedName("signup_fields_values")
    val signupFieldsValues: AuthSignupFieldsValuesDto? = null,
    @SerializedName("next_step")
    val nextStep: NextStepDto? = null,
    @SerializedName("show_registration_confirm")
    val showRegistrationConfirm: Boolean? = null,
    @SerializedName("registration_confirm_text")
    val registrationConfirmText: String? = null,
    @SerializedName("signup_restricted_reason")
    val signupRestrictedReason: String? = null,
    @SerializedName("auth_hash")
    val authHash: String? = null,
    @SerializedName("show_without_password_redesign")
    val showWithoutPasswordRedesign: Boolean? = null,
) {
    /** The password screen code (PasswordScreen: 0 show, 1 hide, 2 skip). */
    enum class HidePasswordDto(val value: Int) {
        @SerializedName("0")
        SHOW(0),

        @SerializedName("1")
        HIDE(1),

        @SerializedName("2")
        SKIP(2)
    }

    /** The step after the confirmation, as the server names it. */
    data class NextStepDto(
        @SerializedName("value")
        val value: String? = null,
    )
}
