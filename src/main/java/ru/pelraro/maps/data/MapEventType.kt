/*
 * Kinds of map event; gestures split into Start, ongoing and End phases.
 */
package ru.pelraro.maps.data

enum class MapEventType {
    None,
    Move, MoveStart, MoveEnd,
    Zoom, ZoomStart, ZoomEnd,
    Rotate, RotateStart, RotateEnd,
    OnMapClicked,
    OnMapLongClicked,
    OnMarkerClicked,
    OnClusterClicked
}
