package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Музыкальное действие виджета
 *
 * @param type - Тип действия
 * @param extra - Дополнительное действие (play или shuffle)
 * @param accessibilityLabel - Подпись для средств доступности
 * @param blockId - id музыкального блока
 */
@Parcelize
data class SuperAppUniversalWidgetActionMusicDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("extra")
    val extra: ExtraDto,
    @SerializedName("block_id")
    val blockId: String,
    @SerializedName("accessibility_label")
    val accessibilityLabel: String? = null
) : Parcelable {

    /**
     * Тип действия
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        /**
         * Gson matches JSON by this annotation, not by value. Keep the two strings equal, or code
         * sending value will disagree with serialized JSON.
         */
        @SerializedName("music")
        MUSIC("music")
    }

    /**
     * Дополнительное действие (play или shuffle)
     */
    @Parcelize
    enum class ExtraDto(val value: String) : Parcelable {
        /**
         * Gson's enum adapter turns an extra other than play or shuffle into null rather than
         * failing.
         */
        @SerializedName("play")
        PLAY("play"),

        @SerializedName("shuffle")
        SHUFFLE("shuffle")
    }
}
