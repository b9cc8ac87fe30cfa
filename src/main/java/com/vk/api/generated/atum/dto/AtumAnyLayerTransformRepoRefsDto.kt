package com.vk.api.generated.atum.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Ссылки на параметры преобразования слоя
 *
 * @param [rotate] Угол наклона спроецированный на репозиторий ссылки
 * @param [scale] Масштаб спроецированный на репозиторий ссылки
 * @param [anchorPoint] Точка привязки, относительно которой применяются преобразования спроецированный на репозиторий ссылки
 */
@Parcelize
data class AtumAnyLayerTransformRepoRefsDto(
    @SerializedName("rotate")
    val rotate: AtumRepositoryReferenceDto? = null,
    @SerializedName("scale")
    val scale: AtumRepositoryReferenceDto? = null,
    @SerializedName("anchor_point")
    val anchorPoint: AtumRepositoryReferenceDto? = null
) : Parcelable
