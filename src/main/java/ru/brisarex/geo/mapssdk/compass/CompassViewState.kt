package ru.brisarex.geo.mapssdk.compass

/**
 * The look of the compass: a black arrow, or a blue one while following the location.
 */
enum class CompassViewState {
    Black,
    Blue
}
