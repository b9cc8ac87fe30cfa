package com.selmetec.youla.base.map.model

import android.os.Parcelable

import androidx.annotation.ColorInt

import com.selmetec.youla.location.common.data.model.Location

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a circle can travel inside a Bundle; strokeWidthPx defaults to -1 when not given,
 * and color groups fill, stroke and opacity.
 */
@Parcelize
data class Circle(
    val center: Location,
    val radiusMeters: Double,
    val color: CircleColor,
    val strokeWidthPx: Float = -1f
) : Parcelable {

    /**
     * @param fillColor – цвет заливки круга
     * @param strokeColor – цвет обводки круга
     * @param fillOpacity – непрозрачность заливки здесь изменяется канал alpha в цвете заливки fillColor
     * */
    @Parcelize
    data class CircleColor(
        @ColorInt val fillColor: Int,
        @ColorInt val strokeColor: Int? = null,
        val fillOpacity: Float = 1f
    ) : Parcelable
}
