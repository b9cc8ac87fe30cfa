package ru.brisarex.geo.mapssdk.currentlocation

/**
 * The my-location button: following the location (Active), not following (NotActive), or released by a
 * user gesture on the map (Free).
 */
internal enum class MyLocationBtnState {
    Active,
    NotActive,
    Free
}
