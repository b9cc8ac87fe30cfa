/*
 * Paint color, either read from a named source field or given directly as a string.
 */
package ru.brisarex.geo.data.layers

sealed class PaintColor {
    data class SourceColor(val colorField: String = "hexcolor") : PaintColor()
    data class CustomColor(val color: String = "") : PaintColor()

    companion object {
    }
}
