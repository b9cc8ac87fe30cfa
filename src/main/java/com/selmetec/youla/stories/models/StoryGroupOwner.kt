package com.selmetec.youla.stories.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.selmetec.youla.data.model.entity.StoreLiteEntity
import kotlinx.parcelize.Parcelize

/**
 * The author of a story group, as the server sends it in the group's "owner" object. A store
 * account carries its store, whose title and logo are shown instead of the user's own.
 */
@Keep
@Parcelize
data class StoryGroupOwner(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("show_subscribe_button") val showSubscribeButton: Boolean,
    @SerializedName("store") val store: StoreLiteEntity? = null
) : Parcelable

/**
 * Store data wins when present; otherwise the owner's own field is used.
 */
fun StoryGroupOwner.getOwnerAvatarUrl(): String = store?.logo?.url ?: avatarUrl.orEmpty()

fun StoryGroupOwner.getOwnerName(): String = store?.title ?: name.orEmpty()
