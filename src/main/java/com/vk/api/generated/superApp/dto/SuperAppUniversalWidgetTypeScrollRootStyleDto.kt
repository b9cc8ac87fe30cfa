package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param size - Размер
 * @param image - Стиль изображения
 * @param title - Стиль заголовка
 * @param description - Стиль описания
 * @param align - Выравнивание
 * @param badge - Стиль бейджа
 */
@Parcelize
data class SuperAppUniversalWidgetTypeScrollRootStyleDto(
    @SerializedName("size")
    val size: SizeDto? = null,
    @SerializedName("image")
    val image: SuperAppUniversalWidgetImageStyleDto? = null,
    @SerializedName("title")
    val title: SuperAppUniversalWidgetTextStyleDto? = null,
    @SerializedName("description")
    val description: SuperAppUniversalWidgetTextStyleDto? = null,
    @SerializedName("align")
    val align: SuperAppUniversalWidgetAlignDto? = null,
    @SerializedName("badge")
    val badge: SuperAppUniversalWidgetBaseBadgeStyleDto? = null
) : Parcelable {
    /**
     * Размер
     */
    @Parcelize
    enum class SizeDto(val value: String) : Parcelable {
        /**
         * A size string matching no annotation is read by Gson as null instead of failing.
         */
        @SerializedName("regular")
        REGULAR("regular"),
        @SerializedName("large")
        LARGE("large"),
        /**
         * Gson maps the JSON string to a constant through this annotation, not the constant name,
         * so "extra_large" lands here; keep it equal to value.
         */
        @SerializedName("extra_large")
        EXTRA_LARGE("extra_large")
    }
}
