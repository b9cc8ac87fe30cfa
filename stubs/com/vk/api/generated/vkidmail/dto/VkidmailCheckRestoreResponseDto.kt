// Stand-in for the VK API DTO com.vk.api.generated.vkidmail.dto.VkidmailCheckRestoreResponseDto (the maker's generated API model): what a mail
// account's restore check answers (next step, auth action and token, restore hash, error, profile); only the fields its mapper reads.
package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidmailCheckRestoreResponseDto(
    @SerializedName("next_step_url")
    val nextStepUrl: String = "",
    @SerializedName("auth_action")
    val authAction: String? = null,
    @SerializedName("auth_token")
    val authToken: String? = null,
    @SerializedName("restore_hash")
    val restoreHash: String? = null,
    @SerializedName("error")
    val error: ErrorDto? = null,
    @SerializedName("profile")
    val profile: ProfileDto? = null,
    @SerializedName("extended_restore")
    val extendedRestore: Boolean? = null,
) : Parcelable {

    @Parcelize
    data class ErrorDto(
        @SerializedName("error_code")
        val errorCode: String? = null,
        @SerializedName("error_text")
        val errorText: String? = null,
    ) : Parcelable

    @Parcelize
    data class ProfileDto(
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("photo_200")
        val photo200: String? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
    ) : Parcelable
}
