/*
 * Holds one chat message as parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Every server field is mapped through SerializedName, while localId and state carry
 * only Expose, so Gson reads them under their property names. The nested objects list the integer
 * codes that the state, type and fraudStatus fields hold.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.selmetec.youla.data.model.entity.ImageEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code for every constructor property, so the nested entity types
 * and list elements must be parcelable too.
 */
@Parcelize
data class MessageEntity(
        @SerializedName("has_text")
        val hasText: Boolean,
        @SerializedName("is_read")
        val isRead: Boolean,
        @SerializedName("dispute_fact")
        val dispute: DisputeEntity?,

        @Expose
        val localId: Int = 0,
        @Expose
        val state: Int,
        @SerializedName("fraud_status")
        val fraudStatus: Int,
        @SerializedName("rating_mark")
        val ratingMark: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("images")
        val images: List<ImageEntity>,
        @SerializedName("date_created")
        val dateCreated: Long,
        @SerializedName("chat_id")
        val chatId: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("message")
        val message: String?,
        @SerializedName("sender_id")
        val senderId: String,
        @SerializedName("links_ranges")
        val linksRanges: List<LinkRangeEntity>?,
        @SerializedName("select_executor")
        val selectExecutorEntity: SelectExecutorEntity?,
        @SerializedName("info_message")
        val infoMessageEntity: InfoMessageEntity?
) : Parcelable {

    /**
     * Codes for the state field.
     */
    object State {
        const val SENDED = 0
        const val IN_SEND = 1
        const val READED = 2
        const val ERROR = 3
    }

    /**
     * Codes for the type field; 4 and 10 are skipped, so a message with either value matches none
     * of these constants.
     */
    object Type {
        const val TEXT = 0
        const val CALL = 1
        const val RATING = 2
        const val DISPUTE = 3
        const val FAVORITE = 5
        const val NO_CHAT = 6
        const val SYSTEM = 7
        const val READ_ONLY = 8
        const val SUGGESTED = 9
        const val CHAT_BOT = 11
        const val CALL_SUCCESS = 12
        const val CALL_FAIL = 13
        const val BARGAIN = 14
        const val SELECT_EXECUTOR = 15
        const val INFO_MESSAGE = 16
        const val AUTOANSWER = 17

    }

    /**
     * Codes for the fraudStatus field.
     */
    object FraudStatus {
        const val SHOW = 0
        const val FRAUD_HIDE = 1
        const val USER_SHOW = 2
    }

}
