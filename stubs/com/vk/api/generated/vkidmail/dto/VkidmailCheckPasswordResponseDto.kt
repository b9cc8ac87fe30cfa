// Stand-in for the VK API DTO com.vk.api.generated.vkidmail.dto.VkidmailCheckPasswordResponseDto (the maker's generated API model): the step
// that follows a mail account's password check; only the field its mapper reads.
package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidmailCheckPasswordResponseDto(
    @SerializedName("next_step")
    val nextStep: NextStepDto,
) : Parcelable {

    @Parcelize
    enum class NextStepDto(val value: String) : Parcelable {
        @SerializedName("on_success_validation")
        ON_SUCCESS_VALIDATION("on_success_validation"),
        @SerializedName("restore")
        RESTORE("restore"),
        @SerializedName("sms")
        SMS("sms"),
        @SerializedName("callreset")
        CALLRESET("callreset"),
    }
}
