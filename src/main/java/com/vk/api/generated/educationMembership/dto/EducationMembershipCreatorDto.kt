/*
 * Describes a creator by integer id, short and full names and a sex value, read from the camelCase
 * keys below.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseSexDto
import kotlinx.parcelize.Parcelize

/**
 * The nested sex value must also be parcelable for this to compile.
 */
@Parcelize
data class EducationMembershipCreatorDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("sex")
    val sex: BaseSexDto,
) : Parcelable
