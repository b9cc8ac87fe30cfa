// Stand-in for the VK API DTO com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto (the maker's generated API model): a page of friends
// with the requested fields as friends.get answers it.
package com.vk.api.generated.friends.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class FriendsGetFieldsResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<UsersUserFullDto>,
) : Parcelable
