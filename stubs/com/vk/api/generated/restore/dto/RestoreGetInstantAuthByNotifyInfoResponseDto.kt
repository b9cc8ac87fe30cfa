// Stand-in for the VK API DTO com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto (the maker's generated API model):
// the sign-in waiting for confirmation (device, time, place, status, user) as restore.getInstantAuthByNotifyInfo answers it.
package com.vk.api.generated.restore.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestoreGetInstantAuthByNotifyInfoResponseDto(
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("time_created_at")
    val timeCreatedAt: Int? = null,
    @SerializedName("place")
    val place: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("city")
    val city: String? = null,
) : Parcelable
