/*
 * Builds the controller call that adds a GeoJSON source; the script takes the data first and the
 * id second, the reverse of this constructor's parameters.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class AddSource(
    sourceId: String,
    geojsonData: String
) : ScriptCommand(
    "controller.addSource('${jsString(geojsonData)}', '${jsString(sourceId)}');",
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
