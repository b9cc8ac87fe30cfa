/*
 * Paint opacity, either read from a named source field or fixed at a value that defaults to 1.
 */
package ru.brisarex.geo.data.layers

sealed class PaintOpacity {
    data class SourceOpacity(val opacityField: String = "opacity") : PaintOpacity()
    data class CustomOpacity(val opacity: Float = 1f) : PaintOpacity()

    companion object {
    }
}
