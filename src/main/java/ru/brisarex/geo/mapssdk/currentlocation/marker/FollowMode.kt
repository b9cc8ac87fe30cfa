package ru.brisarex.geo.mapssdk.currentlocation.marker

/**
 * How the location marker follows the device: turning with its bearing, keeping north up, or holding
 * the last bearing while the user moves the map.
 */
internal enum class FollowMode {
    FollowBearing,
    NoFollowBearing,
    ContinueFollow
}
