package ru.brisarex.geo.mapssdk.compass.mode

/**
 * What turns with the device: the arrow (LiveArrow), the background (LiveBackground), or both with the
 * map (Paired).
 */
enum class CompassMode {
    LiveArrow,
    LiveBackground,
    Paired
}
