/*
 * Holds one optional JSON flag; a missing is_disabled key leaves it null rather than false.
 */
package com.vk.api.generated.badges.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgesCommentInfoDto(
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,
) : Parcelable
