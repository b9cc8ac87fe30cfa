/*
 * Groups the paint values for drawing lines; by default, colour and opacity are read from named
 * source fields rather than fixed.
 */
package ru.pelraro.maps.data.layers

data class LinePaintProperties(
    val lineColor: PaintColor = PaintColor.SourceColor(),
    val lineWidth: Int = 4,
    val lineOpacity: PaintOpacity = PaintOpacity.SourceOpacity(),
    val lineDasharray: Pair<Float, Float> = 0f to 0f
) : PaintProperties
