/*
 * Describes one position within a role; Gson fills it from JSON by the serialized key names.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling, so every nested attribute must be parcelable too.
 */
@Parcelize
data class EducationMembershipPositionDto(
    /** Position code */
    @SerializedName("code")
    val code: String,
    /** Position name */
    @SerializedName("name")
    val name: String,
    /** Position attributes */
    @SerializedName("attributes")
    val attributes: List<EducationMembershipAttributeDto>,
) : Parcelable
