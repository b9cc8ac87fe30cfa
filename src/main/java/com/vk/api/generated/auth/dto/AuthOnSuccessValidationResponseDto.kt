package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The answer to a successful validation: the step the client takes next (null when none), and the
 * profile found, when there is one.
 */
@Parcelize
public data class AuthOnSuccessValidationResponseDto(
    @SerializedName("next_step")
    val nextStep: NextStepDto? = null,
    @SerializedName("profile")
    val profile: AuthOnSuccessValidationProfileDto? = null
) : Parcelable {

    @Parcelize
    public enum class NextStepDto(
        public val value: String
    ) : Parcelable {
        @SerializedName("mailru_mimicry_get_silent_token")
        MAILRU_MIMICRY_GET_SILENT_TOKEN("mailru_mimicry_get_silent_token")
    }
}
