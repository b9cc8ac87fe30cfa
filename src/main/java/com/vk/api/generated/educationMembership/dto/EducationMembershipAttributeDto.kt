/*
 * Holds one attribute read from JSON by Gson: a required code and name, plus grade ids and
 * subjects that stay null when absent.
 */
package com.vk.api.generated.educationMembership.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class EducationMembershipAttributeDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("grade_ids")
    val gradeIds: List<Int>? = null,
    @SerializedName("subjects")
    val subjects: List<String>? = null,
) : Parcelable
