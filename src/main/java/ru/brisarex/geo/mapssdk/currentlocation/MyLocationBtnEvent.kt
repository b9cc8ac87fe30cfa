package ru.brisarex.geo.mapssdk.currentlocation

/**
 * What happened to the my-location button.
 */
enum class MyLocationBtnEvent {
    None,
    Initialized,
    ButtonClicked
}
