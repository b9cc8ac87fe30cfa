/*
 * Asks the page's controller where a geographic point falls on screen and passes the returned
 * string to onResult.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

/**
 * Longitude comes before latitude in the array.
 */
internal class GetScreenCoordinatesCommand(
    latLon: LatLon,
    onResult: (result: String) -> Unit,
) :
    ScriptCommand(
        script = "controller.getScreenCoordinates([${latLon.longitude},${latLon.latitude}]);",
        merger = KeepCurrentMerger(),
        callback = onResult
    )
