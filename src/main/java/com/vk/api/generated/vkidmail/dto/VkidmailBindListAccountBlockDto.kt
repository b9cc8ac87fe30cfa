/*
 * Gson-mapped, parcelable record giving the reason for an account block and whether it can be
 * lifted.
 */
package com.vk.api.generated.vkidmail.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidmailBindListAccountBlockDto(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("can_unblock")
    val canUnblock: Boolean,
) : Parcelable
