/*
 * An opacity is either read from a named source field or given as a fixed float, which defaults to
 * 1.
 */
package ru.pelraro.maps.data.layers

sealed class PaintOpacity {

    companion object

    data class SourceOpacity(val opacityField: String = "opacity") : PaintOpacity()

    data class CustomOpacity(val opacity: Float = 1f) : PaintOpacity()
}
