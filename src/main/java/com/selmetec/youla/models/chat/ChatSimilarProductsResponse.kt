/*
 * Models the similar-products response read by Gson: product DTOs, two text blocks each with an
 * availability flag, and chat entities.
 */
package com.selmetec.youla.models.chat

import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.models.dto.ChatSimilarProductDTO
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the SerializedName keys, so renaming a Kotlin property leaves parsing
 * unchanged while editing a key string does not.
 */
data class ChatSimilarProductsResponse(
        @SerializedName("items")
        val items: List<ChatSimilarProductDTO>,
        @SerializedName("similar_text_available")
        val similarTextAvaliable: Boolean,
        @SerializedName("similar_text")
        val similarText: String,
        @SerializedName("dialog_available")
        val dialogAvaliable: Boolean,
        @SerializedName("dialog_text")
        val dialogText: String,
        @SerializedName("chats")
        val chats: List<ChatEntity>
)
