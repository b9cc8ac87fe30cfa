/*
 * Builds the controller call that removes the source with the given id, escaping the id so
 * backslashes, quotes and control characters cannot break the single-quoted literal.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class RemoveSource(
    sourceId: String
) : ScriptCommand(
    "controller.removeSource('${jsString(sourceId)}');",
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
