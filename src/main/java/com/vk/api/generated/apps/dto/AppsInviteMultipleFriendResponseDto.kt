/*
 * Holds the Gson-mapped reply to a multiple-friend invite; each field defaults to null, so a
 * missing JSON key leaves that field null.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsInviteMultipleFriendResponseDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("not_sent_ids")
    val notSentIds: List<Int>? = null,
    @SerializedName("sent_count")
    val sentCount: Int? = null
) : Parcelable
