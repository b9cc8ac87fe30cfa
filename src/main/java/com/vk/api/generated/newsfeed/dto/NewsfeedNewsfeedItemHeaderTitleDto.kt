/*
 * Describes a header title: a single source id or a list of them, plus styled text. Gson maps each
 * field by its JSON key, any field may be null, and Parcelable lets it travel between Android
 * components.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NewsfeedNewsfeedItemHeaderTitleDto(
    @SerializedName("source_id")
    val sourceId: UserId? = null,
    @SerializedName("source_ids")
    val sourceIds: List<UserId>? = null,
    @SerializedName("text")
    val text: NewsfeedNewsfeedItemHeaderTextDto? = null,
) : Parcelable
