/*
 * Wraps an invites response as a count plus the list of invite entries.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The count comes from its own JSON field and is not computed from the list's size.
 */
@Parcelize
data class EducationMembershipGetInvitesResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("list")
    val list: List<EducationMembershipInviteDto>,
) : Parcelable
