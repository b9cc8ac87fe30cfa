/*
 * Builds the controller call that adds a polyline source from the given source text and id, both
 * escaped so quotes or line breaks inside them cannot end the literal.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class AddPolylineSource(
    source: String,
    id: String
) : ScriptCommand(
    "controller.addPolylineSource('${jsString(source)}','${jsString(id)}');",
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
