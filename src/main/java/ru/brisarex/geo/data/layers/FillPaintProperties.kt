/*
 * Fill paint settings whose color and opacity default to values read from source fields.
 */
package ru.brisarex.geo.data.layers

data class FillPaintProperties(
    val fillColor: PaintColor = PaintColor.SourceColor(),
    val fillOpacity: PaintOpacity = PaintOpacity.SourceOpacity()
): PaintProperties
