// Stand-in for the VK API DTO com.vk.api.generated.vkidmail.dto.VkidmailUserBlockStatusResponseDto (the maker's generated API model): a mail
// account's block status; only the field its mapper reads.
package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidmailUserBlockStatusResponseDto(
    @SerializedName("status")
    val status: String,
) : Parcelable
