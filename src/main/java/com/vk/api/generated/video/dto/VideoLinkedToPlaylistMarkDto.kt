/*
 * Pairs a required playlist id with an optional playlist name, read by Gson from snake_case JSON
 * keys and made Parcelable through Parcelize.
 */
package com.vk.api.generated.video.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoLinkedToPlaylistMarkDto(
    @SerializedName("playlist_id")
    val playlistId: String,
    @SerializedName("playlist_name")
    val playlistName: String? = null
) : Parcelable
