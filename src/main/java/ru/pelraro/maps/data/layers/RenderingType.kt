/*
 * Lists the two rendering kinds, Fill and Line.
 */
package ru.pelraro.maps.data.layers

enum class RenderingType {
    Fill, Line
}
