/*
 * Describes one request role and its positions, read by Gson from JSON by the serialized keys.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize also parcels the nested positions.
 */
@Parcelize
data class EducationMembershipRoleDto(
    /** Role code */
    @SerializedName("code")
    val code: String,
    /** Role name */
    @SerializedName("name")
    val name: String,
    /** Positions for the role */
    @SerializedName("positions")
    val positions: List<EducationMembershipPositionDto>,
) : Parcelable
