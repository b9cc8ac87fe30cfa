package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.annotations.SerializedName

/**
 * Описание action-кнопки для отправки сообщения
 *
 * @param type - Тип действия: send_message
 * @param peerId - ID диалога, куда отправить сообщение
 */
data class WidgetsKitActionSendMessage(
    @SerializedName("type")
    val type: Type,
    @SerializedName("peer_id")
    val peerId: Int,
    @SerializedName("message")
    val message: WidgetsKitActionSendMessageMessage
) {
    /**
     * Only one constant; Gson takes the wire name from the annotation, and value repeats that same
     * string.
     */
    enum class Type(val value: String) {
        @SerializedName("send_message")
        SEND_MESSAGE("send_message")
    }
}
