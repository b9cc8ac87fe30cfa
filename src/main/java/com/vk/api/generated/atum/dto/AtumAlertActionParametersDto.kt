package com.vk.api.generated.atum.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Диалог с одной кнопкой
 *
 * @param [title] Заголовок
 * @param [message] Сообщение
 * @param [actionTitle] Основной текст кнопки
 */
@Parcelize
data class AtumAlertActionParametersDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("action_title")
    val actionTitle: String
) : Parcelable
