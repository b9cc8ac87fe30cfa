/*
 * Holds a block title and a list of user IDs, which Gson fills from JSON keys and Android passes
 * between components as a Parcelable.
 */
package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so callers must handle a missing title or ID list.
 */
@Parcelize
data class MessagesConversationBarPayloadGiftsBirthdaysUsersBlockDto(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("user_ids")
    val userIds: List<UserId>? = null
) : Parcelable
