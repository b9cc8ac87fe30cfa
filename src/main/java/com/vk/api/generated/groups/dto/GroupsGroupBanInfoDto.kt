/*
 * Holds a ban's optional comment, end date and reason, read from JSON and made Parcelable by
 * Parcelize.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three fields default to null, so an instance can be built with no arguments.
 */
@Parcelize
data class GroupsGroupBanInfoDto(
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("end_date")
    val endDate: Int? = null,
    @SerializedName("reason")
    val reason: GroupsBanInfoReasonDto? = null
) : Parcelable
