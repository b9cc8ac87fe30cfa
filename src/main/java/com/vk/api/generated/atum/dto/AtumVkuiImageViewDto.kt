package com.vk.api.generated.atum.dto

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Изображение
 *
 * @param props - Параметры изображения
 */
@Parcelize
data class AtumVkuiImageViewDto(
    @SerializedName("props")
    val props: AtumVkuiImageViewPropsDto
) : Parcelable
