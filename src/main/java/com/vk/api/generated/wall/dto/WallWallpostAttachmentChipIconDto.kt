/*
 * Wraps the icon name of a wall post attachment chip; the name stays null when JSON omits it.
 */
package com.vk.api.generated.wall.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WallWallpostAttachmentChipIconDto(
    @SerializedName("name")
    val name: String? = null
) : Parcelable
