// Stand-in for the maker's generated API model com.vk.api.generated.vkidok.dto.VkidokCheckPasswordResponseDto (the answer to a password check).
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokCheckPasswordResponseDto(
    @SerializedName("profile")
    val profile: VkidokCheckPasswordProfileDto? = null,
) : Parcelable
