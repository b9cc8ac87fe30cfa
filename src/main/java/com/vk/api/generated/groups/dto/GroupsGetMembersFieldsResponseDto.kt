/*
 * Maps the JSON keys count, items and next_from to typed fields, with Parcelize generating the
 * Parcelable code.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only nextFrom may be omitted when constructing; it defaults to null.
 */
@Parcelize
data class GroupsGetMembersFieldsResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<GroupsUserXtrRoleDto>,
    @SerializedName("next_from")
    val nextFrom: String? = null
) : Parcelable
