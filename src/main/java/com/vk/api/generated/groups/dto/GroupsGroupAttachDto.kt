/*
 * Carries an attachment's id, text, status, size and favorite flag from JSON, with Parcelize
 * generating its Parcelable code.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is required and non-null.
 */
@Parcelize
data class GroupsGroupAttachDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("is_favorite")
    val isFavorite: Boolean
) : Parcelable
