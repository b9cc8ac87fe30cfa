/*
 * Response for a widgets request: a required widget list plus optional mini app, profile and group
 * lists, mapped by JSON key and Parcelable.
 */
package com.vk.api.generated.explore.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsAppMinDto
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

/**
 * Only widgets lacks a default; callers must treat a null side list apart from an empty one.
 */
@Parcelize
data class ExploreGetWidgetsTestResponseDto(
    @SerializedName("widgets")
    val widgets: List<ExploreWidgetObjectDto>,
    @SerializedName("mini_apps")
    val miniApps: List<AppsAppMinDto>? = null,
    @SerializedName("profiles")
    val profiles: List<UsersUserFullDto>? = null,
    @SerializedName("groups")
    val groups: List<GroupsGroupFullDto>? = null,
) : Parcelable
