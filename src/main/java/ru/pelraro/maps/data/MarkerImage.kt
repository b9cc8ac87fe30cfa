/*
 * Lists the built-in marker images that a PresetSrc selects from.
 */
package ru.pelraro.maps.data

enum class MarkerImage {
    Info,
    Person,
    Photo,
    Pin,
    Star,
    Target,
    Warning,
}
