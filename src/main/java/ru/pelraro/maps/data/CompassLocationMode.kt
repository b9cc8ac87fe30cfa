package ru.pelraro.maps.data

/**
 * How the location arrow follows the compass.
 */
enum class CompassLocationMode {
    FreeArrow,
    StableArrow,
    Paired;
}
