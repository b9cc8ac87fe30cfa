/*
 * Line paint settings: width defaults to 4, and color and opacity default to values read from
 * source fields.
 */
package ru.brisarex.geo.data.layers

data class LinePaintProperties(
    val lineColor: PaintColor = PaintColor.SourceColor(),
    val lineWidth: Int = 4,
    val lineOpacity: PaintOpacity = PaintOpacity.SourceOpacity(),
    val lineDasharray: Pair<Float, Float> = Pair(0f, 0f)
) : PaintProperties
