/*
 * Lists two rendering kinds, fill and line, as enum constants.
 */
package ru.brisarex.geo.data.layers

enum class RenderingType {
    Fill,
    Line,
}
