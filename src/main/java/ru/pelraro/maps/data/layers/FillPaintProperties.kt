/*
 * Fill color and opacity, which default to the SourceColor and SourceOpacity variants.
 */
package ru.pelraro.maps.data.layers

data class FillPaintProperties(val fillColor: PaintColor = PaintColor.SourceColor(), val fillOpacity: PaintOpacity = PaintOpacity.SourceOpacity()) : PaintProperties
