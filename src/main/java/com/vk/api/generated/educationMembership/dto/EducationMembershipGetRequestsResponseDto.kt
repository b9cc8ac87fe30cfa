/*
 * Carries a Gson-mapped requests response, the "count" value and "list" array, and can be passed
 * in Android parcels.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EducationMembershipGetRequestsResponseDto(
    /* Requests count */
    @SerializedName("count")
    val count: Int,
    @SerializedName("list")
    val list: List<EducationMembershipRequestDto>,
) : Parcelable
