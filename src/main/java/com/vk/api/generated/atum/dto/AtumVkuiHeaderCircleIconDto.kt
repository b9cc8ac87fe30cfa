package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Кнопка с иконкой для VKUI header
 *
 * @param type - Тип иконки на кнопке
 * @param actions - Список действий
 */
@Parcelize
data class AtumVkuiHeaderCircleIconDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("actions")
    val actions: List<AtumVkuiAnyActionDto>? = null
) : Parcelable {
    /**
     * Тип иконки на кнопке
     */
    @Parcelize
    enum class TypeDto(
        val value: String
    ) : Parcelable {
        @SerializedName("chevron")
        CHEVRON("chevron"),

        @SerializedName("dismiss")
        DISMISS("dismiss")
    }
}
