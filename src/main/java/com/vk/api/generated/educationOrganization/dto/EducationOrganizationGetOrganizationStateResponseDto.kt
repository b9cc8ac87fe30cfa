/*
 * Holds the has_admin and has_vendor flags that Gson reads from a response; Parcelize lets Android
 * pass it between components.
 */
package com.vk.api.generated.educationOrganization.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EducationOrganizationGetOrganizationStateResponseDto(
    @SerializedName("has_admin")
    val hasAdmin: Boolean,
    @SerializedName("has_vendor")
    val hasVendor: Boolean
) : Parcelable
