/*
 * Holds a response with an is_allowed flag, an error code, intent strings and subscribe IDs,
 * mapped from JSON by Gson and parcelable on Android.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so callers must handle any key being absent from
 * the response.
 */
@Parcelize
data class MessagesIsMessagesFromGroupAllowedResponseDto(
    @SerializedName("is_allowed")
    val isAllowed: BaseBoolIntDto? = null,
    @SerializedName("error_code")
    val errorCode: Int? = null,
    @SerializedName("intents")
    val intents: List<String>? = null,
    @SerializedName("subscribe_ids")
    val subscribeIds: List<Int>? = null
) : Parcelable
