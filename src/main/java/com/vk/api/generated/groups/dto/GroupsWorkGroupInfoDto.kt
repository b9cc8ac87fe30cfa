/*
 * Carries one work-group record: Gson maps its fields from the snake_case JSON keys, and the
 * record can travel between Android components.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code for the three constructor properties.
 */
@Parcelize
data class GroupsWorkGroupInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_name")
    val iconName: String? = null,
    @SerializedName("details")
    val details: GroupsWorkGroupInfoDetailsDto? = null,
) : Parcelable
