/*
 * Holds a reason's title, description and back button text, which Gson reads from JSON keys;
 * Parcelize makes the holder parcelable.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to null, so a missing key leaves that text null.
 */
@Parcelize
public data class GroupsGroupDonutPaymentInfoForbiddenReasonDto(
    /**
     * Reason title
     */
    @SerializedName("title")
    val title: String? = null,
    /**
     * Reason description
     */
    @SerializedName("description")
    val description: String? = null,
    /**
     * Back button text
     */
    @SerializedName("back_button")
    val backButton: String? = null,
) : Parcelable
