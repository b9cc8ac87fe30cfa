/*
 * Builds the script that moves a marker to a new map location, passing the animation flag and
 * duration along.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

/**
 * Longitude goes before latitude in the position array.
 */
internal class MoveMarkerCommand(
    markerId: String,
    location: MapLocation,
    isAnimated: Boolean,
    duration: Double,
) : ScriptCommand(
    script = "controller.moveMarker('${markerId}', [${location.longitude}, ${location.latitude}], '${isAnimated}', '${duration}');",
    merger = KeepCurrentMerger(),
)
