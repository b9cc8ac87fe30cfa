/*
 * Holds one narrative as read from JSON through Gson, with each property bound to its snake_case
 * key by @SerializedName. Parcelize generates the Parcelable code, so an instance can be passed
 * between Android components.
 */
package com.vk.api.generated.narratives.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.stories.dto.StoriesStoryDto
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * Only the last four properties have defaults, so Kotlin callers may omit them and get null. Every
 * property before canDelete must be passed.
 */
@Parcelize
data class NarrativesNarrativeDto(
    @SerializedName("can_see")
    val canSee: Boolean,
    @SerializedName("seen")
    val seen: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_delete")
    val isDelete: Boolean,
    @SerializedName("is_favorite")
    val isFavorite: Boolean,
    @SerializedName("owner_id")
    val ownerId: UserId,
    @SerializedName("title")
    val title: String,
    @SerializedName("views")
    val views: Int,
    @SerializedName("can_delete")
    val canDelete: Boolean? = null,
    @SerializedName("cover")
    val cover: NarrativesCoverDto? = null,
    @SerializedName("story_ids")
    val storyIds: List<Int>? = null,
    @SerializedName("stories")
    val stories: List<StoriesStoryDto>? = null,
) : Parcelable
