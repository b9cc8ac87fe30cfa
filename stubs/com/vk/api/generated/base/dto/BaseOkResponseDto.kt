// Stand-in for the VK API SDK's generated DTO com.vk.api.generated.base.dto.BaseOkResponseDto (the maker's own SDK): the plain "1" answer of a method that only succeeds.
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BaseOkResponseDto(
    val value: Int,
) : Parcelable {
    @SerializedName("1")
    OK(1),
}
