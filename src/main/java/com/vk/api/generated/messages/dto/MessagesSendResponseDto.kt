/*
 * Holds a send response mapped by Gson, where cmid is required and message_id is optional.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only cmid lacks a default, so building this in Kotlin always needs that value.
 */
@Parcelize
data class MessagesSendResponseDto(
    @SerializedName("cmid")
    val cmid: Int,
    @SerializedName("message_id")
    val messageId: Int? = null
) : Parcelable
