/*
 * Holds an event attachment read from JSON, with each property bound to its snake_case key through
 * Gson's SerializedName and made Parcelable so it can travel between Android components.
 */
package com.vk.api.generated.events.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.groups.dto.GroupsGroupFullMemberStatusDto
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so every property type,
 * including UserId and the member status DTO, must itself be parcelable; address, memberStatus and
 * time default to null.
 */
@Parcelize
data class EventsEventAttachDto(
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("friends")
    val friends: List<UserId>,
    @SerializedName("id")
    val id: UserId,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("text")
    val text: String,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("member_status")
    val memberStatus: GroupsGroupFullMemberStatusDto? = null,
    @SerializedName("time")
    val time: Int? = null,
) : Parcelable
