/*
 * Enumerates map events: none; move, zoom and rotate, each with start and end phases; and map,
 * long, marker and cluster clicks.
 */
package ru.brisarex.geo.data

enum class MapEventType {
    None,
    Move,
    MoveStart,
    MoveEnd,
    Zoom,
    ZoomStart,
    ZoomEnd,
    Rotate,
    RotateStart,
    RotateEnd,
    OnMapClicked,
    OnMapLongClicked,
    OnMarkerClicked,
    OnClusterClicked
}
