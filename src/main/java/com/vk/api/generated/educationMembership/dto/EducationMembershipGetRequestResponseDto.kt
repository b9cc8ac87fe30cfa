/*
 * Wraps the single request object found under the "request" key.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelizing this also requires the request DTO to be parcelable.
 */
@Parcelize
data class EducationMembershipGetRequestResponseDto(
    @SerializedName("request")
    val request: EducationMembershipRequestDto,
) : Parcelable
