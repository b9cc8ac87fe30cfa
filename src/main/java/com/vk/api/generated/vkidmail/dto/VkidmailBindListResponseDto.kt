package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param accounts Accounts
 * @param count Count
 * @param max Max
 */
@Parcelize
data class VkidmailBindListResponseDto(
    @SerializedName("accounts")
    val accounts: List<VkidmailBindListAccountDto>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("max")
    val max: Int,
) : Parcelable
