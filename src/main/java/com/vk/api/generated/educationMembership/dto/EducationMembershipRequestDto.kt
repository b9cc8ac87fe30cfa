/*
 * Models one membership request with type, creation time, roles, creator and organization; Gson
 * builds the tree from request through roles and positions to attributes.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize parcels each nested DTO and the Parcelable type enum.
 */
@Parcelize
data class EducationMembershipRequestDto(
    /** Request ID */
    @SerializedName("id")
    val id: Int,
    /** Request type */
    @SerializedName("type")
    val type: TypeDto,
    /** Time of request creation */
    @SerializedName("created_at")
    val createdAt: Int,
    /** Request roles (can be several) */
    @SerializedName("roles")
    val roles: List<EducationMembershipRoleDto>,
    @SerializedName("creator")
    val creator: EducationMembershipCreatorDto,
    @SerializedName("organization")
    val organization: EducationMembershipOrganizationDto,
) : Parcelable {
    /**
     * Request type
     * Values: general, personal, self
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson maps the JSON string to a constant through this annotation; value holds that same
         * string.
         */
        @SerializedName("general")
        GENERAL("general"),
        @SerializedName("personal")
        PERSONAL("personal"),
        @SerializedName("self")
        SELF("self"),
    }

}
