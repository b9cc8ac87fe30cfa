/*
 * Holds a playlist id, its owner id and an optional access key. Gson fills them from snake_case
 * JSON keys, and Parcelize lets the object travel between Android components.
 */
package com.vk.api.generated.audio.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioPlaylistOriginalFollowedDto(
    @SerializedName("playlist_id")
    val playlistId: Int,
    @SerializedName("owner_id")
    val ownerId: UserId,
    @SerializedName("access_key")
    val accessKey: String? = null
) : Parcelable
