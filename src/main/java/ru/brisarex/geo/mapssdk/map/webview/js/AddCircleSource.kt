/*
 * Turns a circle request into one JavaScript statement for the page's controller, with the center
 * written as [longitude, latitude], radius and steps as bare numbers and the id escaped.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.LatLon
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class AddCircleSource(
    center: LatLon,
    radius: Double,
    steps: Int,
    id: String
) : ScriptCommand(
    "controller.addCircleSource([${center.longitude}, ${center.latitude}], $radius, $steps, '${jsString(id)}');",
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
