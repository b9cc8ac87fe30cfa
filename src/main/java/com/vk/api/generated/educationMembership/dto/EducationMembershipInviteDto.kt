/*
 * Models a Gson-mapped invite with its type, timing and usage numbers, roles, creator and
 * organization; @Parcelize generates the Parcelable code, so the whole nested object can go into a
 * Parcel.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EducationMembershipInviteDto(
    /* Invite ID */
    @SerializedName("id")
    val id: Int,
    /* Invite hash */
    @SerializedName("hash")
    val hash: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("expire_time")
    val expireTime: Int,
    @SerializedName("expire_count")
    val expireCount: Int,
    @SerializedName("accepted_count")
    val acceptedCount: Int,
    @SerializedName("roles")
    val roles: List<EducationMembershipRoleDto>,
    @SerializedName("creator")
    val creator: EducationMembershipCreatorDto,
    @SerializedName("organization")
    val organization: EducationMembershipOrganizationDto,
) : Parcelable {
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("general")
        GENERAL("general"),

        @SerializedName("personal")
        PERSONAL("personal")
    }
}
