/*
 * Builds the controller call that places a marker, in this order: escaped identifier, location as
 * [longitude, latitude], index, anchor value, pixel width and height, then the anchor's x and y
 * offsets.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.MapLocation
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

/**
 * The index is wrapped in quotes, so index 3 reaches the page as the string '3', not a number.
 */
class AddMarker(
    coordinates: MapLocation,
    mapMarker: MapMarker,
    index: Int
) : ScriptCommand(
    "controller.addMarker('${jsString(mapMarker.identifier)}', " +
            "[${coordinates.longitude}, ${coordinates.latitude}], " +
            "'$index'," +
            "'${mapMarker.anchorAlignment.value}', " +
            "${mapMarker.widthPixels}, " +
            "${mapMarker.heightPixels}, " +
            "${mapMarker.anchorAlignment._offsetX}, " +
            "${mapMarker.anchorAlignment._offsetY});",
    KeepCurrentMerger()
)

private fun jsString(value: Any?): String = buildString {
    value.toString().forEach { c ->
        when {
            c == '\\' -> append("\\\\")
            c == '\'' -> append("\\'")
            c == '"' -> append("\\\"")
            c < ' ' || c == '\u2028' || c == '\u2029' -> append(String.format("\\u%04x", c.code))
            else -> append(c)
        }
    }
}
