/*
 * Asks the page's controller for the map coordinates under a screen point and hands the string
 * result to onResult.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

/**
 * The point is sent as an [x,y] array.
 */
internal class GetCoordinatesCommand(
    point: ScreenLocation,
    onResult: (result: String) -> Unit,
) : ScriptCommand(
    script = "controller.getCoordinates([${point.x},${point.y}]);",
    merger = KeepCurrentMerger(),
    callback = onResult
)
