/*
 * Builds the controller call fitting the view to a box given as [[northWest lon, southEast lat],
 * [southEast lon, northWest lat]], followed by the animate flag.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger

class FitBounds(
    northWest: LatLon,
    southEast: LatLon,
    animate: Boolean
) : ScriptCommand(
    "controller.fitBounds(" +
            "[" +
            "[${northWest.longitude}, ${southEast.latitude}]," +
            "[${southEast.longitude}, ${northWest.latitude}]" +
            "], " +
            "$animate" +
            ");",
    SameTypeMerger()
)
