// Stand-in for the VK API DTO com.vk.api.generated.superApp.dto.SuperAppGetAnimationsResponseDto (the maker's generated API model): the menu animations and how long they stay valid.
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppGetAnimationsResponseDto(
    @SerializedName("ttl")
    val ttl: Int,
    @SerializedName("items")
    val items: List<SuperAppAnimationDto?>,
) : Parcelable
