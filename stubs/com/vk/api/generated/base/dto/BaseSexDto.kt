// Stand-in for the VK API DTO com.vk.api.generated.base.dto.BaseSexDto (the maker's generated API model): a user's sex by the API's code
// (the codes of the tree's VkGender: 0 undefined, 1 female, 2 male).
package com.vk.api.generated.base.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BaseSexDto(val value: Int) : Parcelable {
    @SerializedName("0")
    UNDEFINED(0),
    @SerializedName("1")
    FEMALE(1),
    @SerializedName("2")
    MALE(2),
}
