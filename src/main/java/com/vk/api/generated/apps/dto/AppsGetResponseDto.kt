/*
 * Gson maps an apps listing response into this Parcelable holder: a required count and app items,
 * plus profiles and groups lists that are null by default when the JSON lacks them.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<AppsAppDto>,
    @SerializedName("profiles")
    val profiles: List<UsersUserFullDto>? = null,
    @SerializedName("groups")
    val groups: List<GroupsGroupFullDto>? = null,
) : Parcelable
