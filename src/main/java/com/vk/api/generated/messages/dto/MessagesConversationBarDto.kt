/*
 * Holds data for a conversation bar, mapping each snake_case JSON key to a camelCase property
 * through Gson's SerializedName and letting the whole object travel between Android components as
 * a Parcelable.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only name and text must be given when built from Kotlin code; every other property defaults to
 * null, and Parcelize generates the parcel writing and reading for all constructor properties.
 */
@Parcelize
data class MessagesConversationBarDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("card_info")
    val cardInfo: MessagesConversationBarCardInfoDto? = null,
    @SerializedName("buttons")
    val buttons: List<MessagesConversationBarButtonDto>? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("can_hide")
    val canHide: Boolean? = null,
    @SerializedName("payload")
    val payload: MessagesConversationBarPayloadDto? = null,
    @SerializedName("background")
    val background: MessagesConversationBarBackgroundDto? = null,
    @SerializedName("expired_timestamp")
    val expiredTimestamp: Int? = null,
) : Parcelable
