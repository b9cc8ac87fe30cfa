package com.vk.api.generated.atum.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Преобразование слоя (с явными значениями)
 *
 * @param [rotate] Угол наклона
 * @param [scale] Масштаб
 * @param [anchorPoint] Точка привязки, относительно которой применяются преобразования
 */
@Parcelize
data class AtumAnyLayerTransformPropsDto(
    @SerializedName("rotate")
    val rotate: AtumTransformRotateDto? = null,
    @SerializedName("scale")
    val scale: AtumTransformPointDto? = null,
    @SerializedName("anchor_point")
    val anchorPoint: AtumUiPointDto? = null
) : Parcelable
