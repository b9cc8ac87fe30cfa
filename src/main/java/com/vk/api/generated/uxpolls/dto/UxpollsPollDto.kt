/*
 * Holds a poll's id, its trigger strings and optional metadata and initial height, read from JSON
 * by Gson and passed between Android components as a Parcelable.
 */
package com.vk.api.generated.uxpolls.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers may omit metadata and initialHeight, which are then null.
 */
@Parcelize
data class UxpollsPollDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("triggers")
    val triggers: List<String>,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("initial_height")
    val initialHeight: Int? = null,
) : Parcelable
