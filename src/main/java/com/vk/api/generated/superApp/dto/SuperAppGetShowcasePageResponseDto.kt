/*
 * Carries one page of a showcase response as Gson maps its JSON keys: showcase items with lists of
 * mini apps, games and user profiles, plus a nullable next_offset for the following page.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsAppDto
import com.vk.api.generated.apps.dto.AppsAppMinDto
import com.vk.api.generated.superAppShowcase.dto.SuperAppShowcaseItemDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for all five constructor properties, so these list element types
 * must be parcelable too.
 */
@Parcelize
data class SuperAppGetShowcasePageResponseDto(
    @SerializedName("items")
    val items: List<SuperAppShowcaseItemDto>,
    @SerializedName("mini_apps")
    val miniApps: List<AppsAppMinDto>,
    @SerializedName("games")
    val games: List<AppsAppDto>,
    @SerializedName("profiles")
    val profiles: List<UsersUserFullDto>,
    @SerializedName("next_offset")
    val nextOffset: Int? = null
) : Parcelable
