package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param type - Type of request.
 * @param appId - App ID.
 * @param text - Message text.
 * @param unread - Whether the request is unread.
 * @param id - Request ID.
 * @param fromId - Sender ID.
 * @param date - Request send date.
 * @param key - Query key.
 * @param button - Button text.
 * @param name - User name.
 */
@Parcelize
data class AppsRequestItemDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("unread")
    val unread: UnreadDto? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("from_id")
    val fromId: Int? = null,
    @SerializedName("date")
    val date: Int? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("button")
    val button: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("from")
    val from: List<AppsRequestFromItemDto>? = null
) : Parcelable {
    /**
     * Gson picks the constant by matching the JSON token against each SerializedName; a token
     * matching neither leaves unread null.
     */
    @Parcelize
    enum class UnreadDto(
        val value: Int
    ) : Parcelable {
        /**
         * A numeric 0 in the JSON is read as the string "0", so it maps here; value keeps the
         * number for callers.
         */
        @SerializedName("0")
        READ(0),

        @SerializedName("1")
        UNREAD(1)
    }
}
