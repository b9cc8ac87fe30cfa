/*
 * Holds one suggestion with its display text and payload; id, callback data, type and event are
 * optional.
 */
package com.vk.api.generated.marusia.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The four nullable properties default to null when the object is built in Kotlin without them.
 */
@Parcelize
data class MarusiaSuggestDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("payload")
    val payload: String,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("callback_data")
    val callbackData: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("event")
    val event: String? = null
) : Parcelable
