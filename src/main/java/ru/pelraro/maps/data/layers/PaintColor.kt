/*
 * A colour is either read from a named source field, which defaults to "hexcolor", or given
 * directly as a string.
 */
package ru.pelraro.maps.data.layers

sealed class PaintColor {

    companion object

    data class SourceColor(val colorField: String = "hexcolor") : PaintColor()

    data class CustomColor(val color: String = "") : PaintColor()
}
