/*
 * Holds donor counts and friends' user ids, read by Gson from the annotated JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.vk.api.generated.donut.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class DonutAttachDonatorsInfoDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("friends_count")
    val friendsCount: Int,
    @SerializedName("friends")
    val friends: List<UserId>
) : Parcelable
