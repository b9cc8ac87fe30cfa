package com.vk.api.generated.messages.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param title - Modal title
 * @param subtitle - Modal subtitle
 * @param usersBlocks - Info for the users block
 */
@Parcelize
data class MessagesConversationBarPayloadGiftsBirthdaysModalInfoDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("users_blocks")
    val usersBlocks: List<MessagesConversationBarPayloadGiftsBirthdaysUsersBlockDto>,
) : Parcelable
