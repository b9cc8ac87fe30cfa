/*
 * Describes an animation with its URL, optional dark-theme URL, repeat count and action, and can
 * be passed between Android components through Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param repeat количество повторений
 * @param urlDark ссылка на анимацию для темной темы
 */
@Parcelize
data class SuperAppAnimationDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("action")
    val action: ActionDto,
    @SerializedName("repeat")
    val repeat: Int,
    @SerializedName("url_dark")
    val urlDark: String? = null,
) : Parcelable {

    /**
     * Each constant's value equals its SerializedName, so the same string used in JSON can also be
     * read at runtime through value.
     */
    @Parcelize
    enum class ActionDto(val value: String) : Parcelable {
        @SerializedName("shake")
        SHAKE("shake"),
        @SerializedName("open")
        OPEN("open"),
    }
}
