package com.vk.superapp.api.generated.widgetsKit.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Сообщение для отправки
 *
 * @param text - Текст сообщения
 * @param payload - Данные для отправки
 * @param showConfirmation - Показать всплывающее окно с подтверждением
 */
data class WidgetsKitActionSendMessageMessage(
    @SerializedName("text")
    val text: String,
    @SerializedName("payload")
    val payload: JsonObject? = null,
    @SerializedName("show_confirmation")
    val showConfirmation: Boolean? = null
)
