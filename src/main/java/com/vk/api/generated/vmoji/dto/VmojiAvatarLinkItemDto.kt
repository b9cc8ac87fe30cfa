/*
 * Holds one optional background string that Gson reads from JSON; it can be passed as a
 * Parcelable.
 */
package com.vk.api.generated.vmoji.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VmojiAvatarLinkItemDto(
    @SerializedName("background")
    val background: String? = null,
) : Parcelable
